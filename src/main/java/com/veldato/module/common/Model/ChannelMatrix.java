/*
 * Groups a menu id and a template id with channels organised as ChannelBean entries, each holding
 * a type name and its own ChannelItem list.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class ChannelMatrix {

    public String menuid;
    public String templateid;
    public List<ChannelBean> channel;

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

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelBean> channel) {
        this.channel = channel;
    }
}
