/*
 * Groups a menu id and a template id with three channel lists: the subscribed channels, and the
 * in-use channels split into fixed and not-fixed ones. The lists are kept by reference and none is
 * derived from another, so a caller that moves a channel between fixed and not-fixed must update
 * both lists itself.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class HomeChannel {

    public String menuid;
    public String templateid;
    public List<ChannelItem> subscribeList;//首页频道

    /**
     * May be null when not supplied; treat null as empty instead of iterating over it directly.
     */
    public List<ChannelItem> using_FixedChannel;
    public List<ChannelItem> using_NotFixedChannel;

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

    public List<ChannelItem> getUsing_FixedChannel() {
        return using_FixedChannel;
    }

    public void setUsing_FixedChannel(List<ChannelItem> using_FixedChannel) {
        this.using_FixedChannel = using_FixedChannel;
    }

    public List<ChannelItem> getUsing_NotFixedChannel() {
        return using_NotFixedChannel;
    }

    public void setUsing_NotFixedChannel(List<ChannelItem> using_NotFixedChannel) {
        this.using_NotFixedChannel = using_NotFixedChannel;
    }


    public List<ChannelItem> getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(List<ChannelItem> subscribeList) {
        this.subscribeList = subscribeList;
    }
}
