/*
 * Holds a menu's background, text and divider colours as unparsed strings plus its items; nothing
 * is checked here, and the tests show empty, "#" or null colours turning into a white background
 * or black text and divider.
 */
package com.telvolio.webapp.uiconfig;

import com.telvolio.webapp.modes.FloatMenuItem;

import java.util.List;

public class MenuStyleConfig {
    private String bgColor;
    private String fgColor;
    private String splitColor;
    private List<FloatMenuItem> menuItems;

    public MenuStyleConfig(String bgColor, String fgColor, String splitColor, List<FloatMenuItem> menuItems) {
        this.bgColor = bgColor;
        this.fgColor = fgColor;
        this.splitColor = splitColor;
        this.menuItems = menuItems;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getFgColor() {
        return fgColor;
    }

    public String getSplitColor() {
        return splitColor;
    }

    public List<FloatMenuItem> getMenuItems() {
        return menuItems;
    }
}
