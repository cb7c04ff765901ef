/*
 * Menu entry holding only a display name, fixed at construction.
 */
package com.telvolio.webapp.modes;

public class FloatMenuItem {
    private String name;

    public FloatMenuItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
