/*
 * Pairs a menu id and a template id with one ChannelHome, in place of the separate lists
 * HomeChannel carries; channel stays null until it is set.
 */
package com.veldato.module.common.Model;

public class HomeChannelNew {
    public String menuid;
    public String templateid;

    public ChannelHome channel;

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getTemplateid() {
        return templateid;
    }

    public void setTemplateid(String templateid) {
        this.templateid = templateid;
    }

    public ChannelHome getChannel() {
        return channel;
    }

    public void setChannel(ChannelHome channel) {
        this.channel = channel;
    }
}
