/*
 * Strips a ListView's divider lines and turns off its overscroll effect.
 */
package com.telvolio.webapp.utils;

import android.view.View;
import android.widget.ListView;

public class ListViewUtils {
    public static void initListView(ListView listView) {
        listView.setDivider(null);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
