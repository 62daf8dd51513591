/*
 * Holds one menu entry's name, two icon strings and the isuse flag. isIsuse returns the flag,
 * which starts false, and the string fields start null.
 */
package com.veldato.module.common.Model;

public class MenuItem {
    public String name;
    public boolean isuse;
    public String icon;
    /**
     * icon_select is a separate field from icon, so setting one leaves the other untouched.
     */
    public String icon_select;

    public String getIcon() {
        return icon;
    }

    public String getIcon_select() {
        return icon_select;
    }

    public String getName() {
        return name;
    }

    public boolean isIsuse() {
        return isuse;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_select(String icon_select) {
        this.icon_select = icon_select;
    }

    public void setIsuse(boolean isuse) {
        this.isuse = isuse;
    }

    public void setName(String name) {
        this.name = name;
    }
}
