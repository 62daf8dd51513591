/*
 * Holds three style strings, icon_btn_back, color_border_textarea and color_text, each read and
 * written by a plain accessor. Values are not parsed or checked, and an unset one stays null.
 */
package com.veldato.module.common.Model;

public class PersonalCenterStyleBean {
    public String icon_btn_back;
    public String color_border_textarea;
    public String color_text;

    public String getColor_border_textarea() {
        return color_border_textarea;
    }

    public String getColor_text() {
        return color_text;
    }

    public String getIcon_btn_back() {
        return icon_btn_back;
    }

    public void setColor_border_textarea(String color_border_textarea) {
        this.color_border_textarea = color_border_textarea;
    }

    public void setColor_text(String color_text) {
        this.color_text = color_text;
    }

    public void setIcon_btn_back(String icon_btn_back) {
        this.icon_btn_back = icon_btn_back;
    }
}
