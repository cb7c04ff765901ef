/*
 * A focusable popup showing a vertical RecyclerView menu, one third of the screen wide. Its
 * colours and items come from a MenuStyleConfig or, only when that is null, from a
 * FloatMenuStyleConfig. Each colour falls back to white background, black text or black divider
 * when its config value is empty or just "#". With both configs null the menu has no items.
 * showAsDropDown stretches the height to the screen bottom on API 24 and later.
 */
package com.telvolio.webapp.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telvolio.krbllgz.R;
import com.telvolio.webapp.adapter.ListMenuAdapter;
import com.telvolio.webapp.uiconfig.FloatMenuStyleConfig;
import com.telvolio.webapp.uiconfig.MenuStyleConfig;
import com.telvolio.webapp.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ListMenuPopupWindow extends PopupWindow {
    private ListMenuAdapter adapter;

    public ListMenuPopupWindow(final Context context, MenuStyleConfig styleConfig, FloatMenuStyleConfig floatMenuStyleConfig){
        super();
        View contentView = LayoutInflater.from(context).inflate(R.layout.top_menu_view, null);

        RecyclerView rv = (RecyclerView)contentView.findViewById(R.id.topMenuRV);
        String bgColor = "#ffffff";
        String fgColor = "#000000";
        String splitColor = "#000000";
        // A raw List, so either config's item list can be assigned. It stays empty when both
        // configs are null.
        List datas = new ArrayList<>();

        // styleConfig wins whenever it is non-null, even if all its fields are empty, and
        // floatMenuStyleConfig is then ignored.
        if(null != styleConfig){
            // A lone "#" counts as unset, since parseColor would reject it.
            if(!TextUtils.isEmpty(styleConfig.getBgColor()) && !styleConfig.getBgColor().equals("#")) {
                bgColor = styleConfig.getBgColor();
            }
            if(!TextUtils.isEmpty(styleConfig.getFgColor()) && !styleConfig.getFgColor().equals("#")) {
                fgColor = styleConfig.getFgColor();
            }
            if(!TextUtils.isEmpty(styleConfig.getSplitColor()) && !styleConfig.getSplitColor().equals("#")) {
                splitColor = styleConfig.getSplitColor();
            }
            datas = styleConfig.getMenuItems();
        }else if(null != floatMenuStyleConfig){
            if(!TextUtils.isEmpty(floatMenuStyleConfig.getBgColor()) && !floatMenuStyleConfig.getBgColor().equals("#")) {
                bgColor = floatMenuStyleConfig.getBgColor();
            }
            if(!TextUtils.isEmpty(floatMenuStyleConfig.getFgColor()) && !floatMenuStyleConfig.getFgColor().equals("#")) {
                fgColor = floatMenuStyleConfig.getFgColor();
            }
            if(!TextUtils.isEmpty(floatMenuStyleConfig.getSplitColor()) && !floatMenuStyleConfig.getSplitColor().equals("#")) {
                splitColor = floatMenuStyleConfig.getSplitColor();
            }
            datas = floatMenuStyleConfig.getMenuItems();
        }
        // Only the background colour is parsed here. The text and divider colours go to
        // ListMenuAdapter as strings.
        rv.setBackgroundColor(Color.parseColor(bgColor));
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListMenuAdapter(context,datas,fgColor,splitColor);
        rv.setAdapter(adapter);
        // Integer division, so for example 1080 / 3 = 360 px.
        int width = ScreenUtils.getScreenWidth(context)/3;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //设置PopupWindow的大小（相当于控制弹框的宽度和高度）;

        setContentView(contentView);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);  //设置PopupWindow可获取焦点
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the display height minus the anchor's visible bottom. For
            // example, 1920 - 150 = 1770 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
