/*
 * Event object wrapping one ChannelItem, which is set in the constructor and read through a
 * getter.
 */
package app.model;

import com.veldato.module.common.Model.ChannelItem;

public class ChannelSelectEvent{

    public ChannelItem channelItem;

    public ChannelSelectEvent(ChannelItem channelItem) {
        this.channelItem = channelItem;
    }

    public ChannelItem getChannelItem() {
        return channelItem;
    }
}
