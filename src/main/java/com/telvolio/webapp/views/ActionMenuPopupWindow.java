/*
 * A focusable dropdown popup that lists BottomMenu entries in a ListView, each showing its name in
 * its own colour. The constructor sets up the layout, adapter, width, touch behaviour and
 * animation. The width is the screen width divided by a column count clamped to 3..4. On API 24
 * and later, showAsDropDown replaces the WRAP_CONTENT height with the space below the anchor
 * before showing.
 */
package com.telvolio.webapp.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvolio.krbllgz.R;
import com.telvolio.webapp.adapter.BaseListAdapter;
import com.telvolio.webapp.adapter.ViewHolder;
import com.telvolio.webapp.modes.BottomMenu;
import com.telvolio.webapp.utils.ListViewUtils;
import com.telvolio.webapp.utils.ScreenUtils;

import java.util.List;

public class ActionMenuPopupWindow extends PopupWindow {
    private Context context;
    private ListView listView;
    private ActionMenuAdapter adapter;

    public ActionMenuPopupWindow(final Context context,List<BottomMenu> datas,int columnNum){
        super(context);
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.action_bar_menu, null);
        listView = (ListView) contentView.findViewById(R.id.lvActionMenus);

        adapter = new ActionMenuAdapter(context, R.layout.action_menu_item,datas);
        listView.setAdapter(adapter);
        ListViewUtils.initListView(listView);
        // Column count is clamped to 3..4, so the popup is a third or a quarter of the screen:
        // 1080 px wide with columnNum 6 gives 1080/4 = 270 px.
        if(columnNum < 3){
            columnNum = 3;
        }else if(columnNum >4){
            columnNum = 4;
        }
        int width = ScreenUtils.getScreenWidth(context)/columnNum;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //设置PopupWindow的大小（相当于控制弹框的宽度和高度）;

        setContentView(contentView);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);  //设置PopupWindow可获取焦点

        setBackgroundDrawable(new BitmapDrawable());  //设置背景(通常设置);
        setAnimationStyle(R.style.popuwindow_style);
        update();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the display height minus the anchor's visible bottom edge. For
            // example, 1920 - 200 = 1720 px, so the popup reaches down to the screen's bottom.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * A non-static inner class, so each adapter is tied to its enclosing popup instance.
     */
    class ActionMenuAdapter extends BaseListAdapter<BottomMenu>{

        public ActionMenuAdapter(Context context, int layout, List<BottomMenu> datas) {
            super(context, layout, datas);
        }

        @Override
        protected void bindView(ViewHolder viewHolder, BottomMenu data) {
            TextView tvMenuName = (TextView)viewHolder.getView(R.id.tvMenuName);

            // Color.parseColor throws IllegalArgumentException on an unparseable string, so every
            // BottomMenu needs a valid colour such as "#RRGGBB".
            tvMenuName.setTextColor(Color.parseColor(data.getColor()));

            tvMenuName.setText(data.getName());
        }
    }
}
