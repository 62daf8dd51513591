/*
 * Groups a menu id and a template id with a flat ChannelItem list. ChannelMatrix carries the same
 * ids but groups its channels into ChannelBean entries.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ChannelCombine {
    public String menuid;
    public String templateid;
    public List<ChannelItem> channel;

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

    public List<ChannelItem> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelItem> channel) {
        this.channel = channel;
    }
}
