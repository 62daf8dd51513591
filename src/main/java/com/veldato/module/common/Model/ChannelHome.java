/*
 * Bundles three separate ChannelItem lists that the class never cross-checks: an item may appear
 * in more than one list, and its fixed flag need not match the list that holds it. Each getter
 * returns the stored list itself, or null when the list is unset.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ChannelHome {

     public List<ChannelItem> subscribeList;
     public List<ChannelItem> using_FixedChannel;
     public List<ChannelItem> using_NotFixedChannel;

    public List<ChannelItem> getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(List<ChannelItem> subscribeList) {
        this.subscribeList = subscribeList;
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
}
