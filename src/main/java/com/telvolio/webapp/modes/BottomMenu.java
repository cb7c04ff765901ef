/*
 * Action-menu entry pairing a label with a colour string such as "#ff0000", both fixed at
 * construction.
 */
package com.telvolio.webapp.modes;

public class BottomMenu {
    private String name;
    private String color;

    public BottomMenu(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
