/*
 * Holds the base frame styling as strings: top navigation background, selected channel colour,
 * bottom-menu selected icon, centre background, background logo and search icon. Values are stored
 * exactly as given with no parsing, and any of them may be null. Constant.frame and
 * BaseConfigurationBean.frame hold instances of this class.
 */
package com.veldato.module.common.Model;

public class FrameBean {
    /**
     * 导航背景色
     */
    public String top_bg_url;
    /**
     * 频道选中色
     */
    public String channel_select_color;
    /**
     * 底部菜单
     */
    public String icon_select_url;
    /**
     * 背景色
     */
    public String center_bg_url;

    /**
     * Null unless it is supplied, like every field here; a null value must be checked before use.
     */
    public String bg_logo_url;

    /**
     * 搜索icon
     */
    public String search_icon;

    public String getTop_bg_url() {
        return top_bg_url;
    }

    public void setTop_bg_url(String top_bg_url) {
        this.top_bg_url = top_bg_url;
    }

    public String getChannel_select_color() {
        return channel_select_color;
    }

    public void setChannel_select_color(String channel_select_color) {
        this.channel_select_color = channel_select_color;
    }

    public String getIcon_select_url() {
        return icon_select_url;
    }

    public void setIcon_select_url(String icon_select_url) {
        this.icon_select_url = icon_select_url;
    }

    public String getCenter_bg_url() {
        return center_bg_url;
    }

    public void setCenter_bg_url(String center_bg_url) {
        this.center_bg_url = center_bg_url;
    }

    public String getBg_logo_url() {
        return bg_logo_url;
    }

    public void setBg_logo_url(String bg_logo_url) {
        this.bg_logo_url = bg_logo_url;
    }

    public String getSearch_icon() {
        return search_icon;
    }

    public void setSearch_icon(String search_icon) {
        this.search_icon = search_icon;
    }


}
