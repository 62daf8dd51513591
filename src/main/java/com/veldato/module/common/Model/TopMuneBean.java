/*
 * Holds display settings for a top menu: text and border colours as strings, a font size, a back
 * icon reference and a status bar flag, with getters, setters and a toString for inspection.
 * Colours and the icon are kept as plain strings, so no format is checked when they are set.
 */
package com.veldato.module.common.Model;

public class TopMuneBean {
    public String color_border_search;
    public String color_text_TopMenu;
    public String color_text_cancelSearch;
    /**
     * The only int setting; it stays 0 when never set.
     */
    public int fontSize_text_TopMenu;
    public String icon_btn_back;
    public boolean statusBar_isWhite;

    public String getColor_border_search() {
        return color_border_search;
    }

    public String getColor_text_TopMenu() {
        return color_text_TopMenu;
    }

    public String getColor_text_cancelSearch() {
        return color_text_cancelSearch;
    }

    public int getFontSize_text_TopMenu() {
        return fontSize_text_TopMenu;
    }

    public String getIcon_btn_back() {
        return icon_btn_back;
    }

    public boolean isStatusBar_isWhite() {
        return statusBar_isWhite;
    }

    public void setColor_border_search(String color_border_search) {
        this.color_border_search = color_border_search;
    }

    public void setColor_text_TopMenu(String color_text_TopMenu) {
        this.color_text_TopMenu = color_text_TopMenu;
    }

    public void setColor_text_cancelSearch(String color_text_cancelSearch) {
        this.color_text_cancelSearch = color_text_cancelSearch;
    }

    public void setFontSize_text_TopMenu(int fontSize_text_TopMenu) {
        this.fontSize_text_TopMenu = fontSize_text_TopMenu;
    }

    public void setIcon_btn_back(String icon_btn_back) {
        this.icon_btn_back = icon_btn_back;
    }

    public void setStatusBar_isWhite(boolean statusBar_isWhite) {
        this.statusBar_isWhite = statusBar_isWhite;
    }

    /**
     * Prints the fields in an order different from their declaration, and wraps each string in
     * single quotes, so an unset one shows as 'null'; for example fontSize_text_TopMenu=16 with no
     * colours set gives color_text_TopMenu='null'.
     */
    @Override
    public String toString() {
        return "TopMuneBean{" +
                "fontSize_text_TopMenu=" + fontSize_text_TopMenu +
                ", color_text_TopMenu='" + color_text_TopMenu + '\'' +
                ", icon_btn_back='" + icon_btn_back + '\'' +
                ", color_text_cancelSearch='" + color_text_cancelSearch + '\'' +
                ", statusBar_isWhite=" + statusBar_isWhite +
                ", color_border_search='" + color_border_search + '\'' +
                '}';
    }
}
