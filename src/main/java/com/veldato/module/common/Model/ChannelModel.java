/*
 * Holds one channel type's id and name with the ChannelItem list under it. It is like ChannelBean
 * but also carries the type id.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ChannelModel {
    public String channel_typeid;
    public String channel_type_name;
    public List<ChannelItem> channel_list;

    public String getChannel_typeid() {
        return channel_typeid;
    }

    public void setChannel_typeid(String channel_typeid) {
        this.channel_typeid = channel_typeid;
    }

    public String getChannel_type_name() {
        return channel_type_name;
    }

    public void setChannel_type_name(String channel_type_name) {
        this.channel_type_name = channel_type_name;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Nothing checks that the items'
     * channel_typeid matches this type id.
     */
    public List<ChannelItem> getChannel_list() {
        return channel_list;
    }

    public void setChannel_list(List<ChannelItem> channel_list) {
        this.channel_list = channel_list;
    }
}
