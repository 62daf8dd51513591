/*
 * Holds two int settings for channels, both 0 until set. The setters store any value, including
 * negative ones, and this class attaches no unit to either.
 */
package com.veldato.module.common.Model;

public class ChannelStyleBean {
    /**
     * 栏目字体大小
     */
    public int fontSize_channel ;
    /**
     * 栏目字体间距
     */
    public int spacing_channel;

    public int getFontSize_channel() {
        return fontSize_channel;
    }

    public void setFontSize_channel(int fontSize_channel) {
        this.fontSize_channel = fontSize_channel;
    }

    public int getSpacing_channel() {
        return spacing_channel;
    }

    public void setSpacing_channel(int spacing_channel) {
        this.spacing_channel = spacing_channel;
    }
}
