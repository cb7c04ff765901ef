/*
 * A focusable popup showing FloatMenuItem entries in a four-column grid on a translucent black
 * panel. It is four fifths of the screen wide and wraps its content's height.
 */
package com.telvolio.webapp.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telvolio.krbllgz.R;
import com.telvolio.webapp.adapter.GridMenuAdapter;
import com.telvolio.webapp.modes.FloatMenuItem;
import com.telvolio.webapp.utils.ScreenUtils;

import java.util.List;

public class TopMenuPopupWindow extends PopupWindow{
    public TopMenuPopupWindow(final Context context, List<FloatMenuItem> datas){
        super();
        View contentView = LayoutInflater.from(context).inflate(R.layout.top_menu_view, null);

        RecyclerView rv = (RecyclerView)contentView.findViewById(R.id.topMenuRV);
        rv.setBackgroundColor(Color.parseColor("#000000"));
        // An alpha of 150 out of 255 lets content behind the popup show through the black grid.
        // The next line makes the root's own background fully transparent, so only the grid's tint
        // remains.
        rv.getBackground().setAlpha(150);
        contentView.getBackground().setAlpha(0);
        rv.setLayoutManager(new GridLayoutManager(context,4));
        rv.setAdapter(new GridMenuAdapter(context,datas));
        // The division runs first and truncates, so 1080 gives 216 * 4 = 864 px, and 1079 gives
        // 215 * 4 = 860 px.
        int width = ScreenUtils.getScreenWidth(context)/5*4;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //设置PopupWindow的大小（相当于控制弹框的宽度和高度）;

        setContentView(contentView);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);  //设置PopupWindow可获取焦点
    }
}
