/*
 * Adds nothing to MenuStyleConfig; the list popup takes it as a separate second config beside a
 * plain MenuStyleConfig.
 */
package com.telvolio.webapp.uiconfig;

import com.telvolio.webapp.modes.FloatMenuItem;

import java.util.List;

public class FloatMenuStyleConfig extends MenuStyleConfig {
    public FloatMenuStyleConfig(String bgColor, String fgColor, String splitColor, List<FloatMenuItem> menuItems) {
        super(bgColor, fgColor, splitColor, menuItems);
    }
}
