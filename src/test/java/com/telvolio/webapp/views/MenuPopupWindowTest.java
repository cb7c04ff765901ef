/*
 * Robolectric tests for the three menu popups: each shows a popup as a drop-down under a 100x100
 * anchor, runs the main looper so it is laid out, then inspects the list or grid in its content
 * view. They cover row text and colours, width as a fraction of the screen, height reaching the
 * display bottom, and how the list popup chooses between its two configs and handles bad colour
 * strings.
 */
package com.telvolio.webapp.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvolio.krbllgz.R;
import com.telvolio.webapp.modes.BottomMenu;
import com.telvolio.webapp.modes.FloatMenuItem;
import com.telvolio.webapp.uiconfig.FloatMenuStyleConfig;
import com.telvolio.webapp.uiconfig.MenuStyleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupWindowTest {
    private Activity activity;
    private View anchor;
    private int screenWidth;

    @Before
    public void setUp() {
        // setup() drives the activity through creation and resume, so it has a window that content
        // and popups can attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new View(activity);
        activity.setContentView(anchor, new ViewGroup.LayoutParams(100, 100));
        // Runs queued main-looper work so the anchor is measured and placed before any test reads
        // its position.
        shadowOf(Looper.getMainLooper()).idle();
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Shows the popup below the anchor, idles the looper so rows get created and laid out, and
     * returns the view with id list from its content.
     */
    private ViewGroup show(PopupWindow popup, int list) {
        popup.showAsDropDown(anchor);
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) popup.getContentView().findViewById(list);
    }

    /**
     * Pixels between the anchor's bottom edge on screen and the display bottom, the height a popup
     * filling that space should have.
     */
    private int heightBelowAnchor() {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        return activity.getResources().getDisplayMetrics().heightPixels - rect.bottom;
    }

    private static List<FloatMenuItem> items(String... names) {
        FloatMenuItem[] items = new FloatMenuItem[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = new FloatMenuItem(names[i]);
        }
        return Arrays.asList(items);
    }

    private ViewGroup showList(MenuStyleConfig styleConfig, FloatMenuStyleConfig floatMenuStyleConfig) {
        return show(new ListMenuPopupWindow(activity, styleConfig, floatMenuStyleConfig), R.id.topMenuRV);
    }

    // Checks the name and text colour of row i, and its split line's colour when split is not null.
    private static void assertRow(ViewGroup list, int i, String name, int fgColor, Integer split) {
        View row = list.getChildAt(i);
        TextView tvMenuName = (TextView) row.findViewById(R.id.tvMenuName);
        assertEquals(name, tvMenuName.getText().toString());
        assertEquals(fgColor, tvMenuName.getCurrentTextColor());
        if (split != null) {
            assertEquals((int) split, ((ColorDrawable) row.findViewById(R.id.vSplit).getBackground()).getColor());
        }
    }

    private static int bgColor(View list) {
        return ((ColorDrawable) list.getBackground()).getColor();
    }

    @Test
    public void actionMenuShowsEachItemInItsColour() {
        ActionMenuPopupWindow popup = new ActionMenuPopupWindow(activity,
                Arrays.asList(new BottomMenu("Share", "#ff0000"), new BottomMenu("Copy", "#0000ff")), 4);
        ViewGroup lv = show(popup, R.id.lvActionMenus);

        assertEquals(2, lv.getChildCount());
        assertRow(lv, 0, "Share", Color.RED, null);
        assertRow(lv, 1, "Copy", Color.BLUE, null);
        // Width is the screen width divided by the column count: 4 columns on a 1080-pixel screen
        // give 270.
        assertEquals(screenWidth / 4, popup.getWidth());
        assertEquals(R.style.popuwindow_style, popup.getAnimationStyle());
    }

    @Test
    public void actionMenuClampsColumnsAndReachesTheDisplayBottom() {
        List<BottomMenu> datas = Collections.singletonList(new BottomMenu("Share", "#000000"));
        // A count of 1 still gives a third of the screen and 9 a quarter, so in these cases the
        // count is held between 3 and 4.
        assertEquals(screenWidth / 3, new ActionMenuPopupWindow(activity, datas, 1).getWidth());
        ActionMenuPopupWindow popup = new ActionMenuPopupWindow(activity, datas, 9);
        assertEquals(screenWidth / 4, popup.getWidth());
        show(popup, R.id.lvActionMenus);
        assertEquals(heightBelowAnchor(), popup.getHeight());
    }

    @Test
    public void listMenuShowsItemsInTheConfigColours() {
        ListMenuPopupWindow popup = new ListMenuPopupWindow(activity,
                new MenuStyleConfig("#222222", "#ffff00", "#00ff00", items("One", "Two")), null);
        ViewGroup rv = show(popup, R.id.topMenuRV);

        // "#222222" parses with full alpha, giving 0xff222222.
        assertEquals(0xff222222, bgColor(rv));
        assertEquals(2, rv.getChildCount());
        assertRow(rv, 0, "One", Color.YELLOW, Color.GREEN);
        assertRow(rv, 1, "Two", Color.YELLOW, Color.GREEN);
        // The list popup takes a third of the screen width, 360 for 1080 pixels.
        assertEquals(screenWidth / 3, popup.getWidth());
        assertEquals(heightBelowAnchor(), popup.getHeight());
    }

    @Test
    public void listMenuColourRules() {
        // An empty background, a "#" text colour and a null split colour fall back to white, black
        // and black instead of failing.
        ViewGroup rv = showList(new MenuStyleConfig("", "#", null, items("One")), null);
        assertEquals(Color.WHITE, bgColor(rv));
        assertRow(rv, 0, "One", Color.BLACK, Color.BLACK);
        FloatMenuStyleConfig floatConfig = new FloatMenuStyleConfig("#333333", "#00ff00", "#0000ff", items("Float", "Two"));
        // With both configs given, the style config's items and colours are used, and its "#"
        // split still falls back to black.
        rv = showList(new MenuStyleConfig("#111111", "#ff0000", "#", items("Style")), floatConfig);
        assertEquals(1, rv.getChildCount());
        assertRow(rv, 0, "Style", Color.RED, Color.BLACK);
        // Without a style config, the float config supplies background, items and colours.
        rv = showList(null, floatConfig);
        assertEquals(0xff333333, bgColor(rv));
        assertRow(rv, 0, "Float", Color.GREEN, Color.BLUE);
        // With neither config the list stays empty on white.
        rv = showList(null, null);
        assertEquals(Color.WHITE, bgColor(rv));
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void topMenuShowsFourItemsARowOnTranslucentBlack() {
        TopMenuPopupWindow popup = new TopMenuPopupWindow(activity, items("Home", "Back"));
        RecyclerView rv = (RecyclerView) show(popup, R.id.topMenuRV);

        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Background alpha 150 of 255, about 59% opaque.
        assertEquals(150, rv.getBackground().getAlpha());
        assertEquals(2, rv.getChildCount());
        assertRow(rv, 0, "Home", Color.WHITE, null);
        assertRow(rv, 1, "Back", Color.WHITE, null);
        // The screen width is divided before multiplying: 1082 pixels give 1082/5*4 = 216*4 = 864,
        // not 865.
        assertEquals(screenWidth / 5 * 4, popup.getWidth());
    }
}
