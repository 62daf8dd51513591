/*
 * Pairs a channel type name with the ChannelItem list under it; ChannelMatrix holds a list of
 * these.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ChannelBean {
    public String channel_type_name;
    public List<ChannelItem> channelList ;

    public String getChannel_type_name() {
        return channel_type_name;
    }

    public void setChannel_type_name(String channel_type_name) {
        this.channel_type_name = channel_type_name;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ChannelItem> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelItem> channelList) {
        this.channelList = channelList;
    }
}
