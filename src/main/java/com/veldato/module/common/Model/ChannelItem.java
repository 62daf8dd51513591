/*
 * Describes one channel node as public fields with pass-through accessors: ids, names, parent
 * references, flags, a sort value, an outside URL, a content type and a set of template ids. Nodes
 * form a tree through the children list, which holds more ChannelItem objects. parent_channelid
 * and parent_channel_name point back only by id and name, and nothing here keeps those in step
 * with children. Because the class is Serializable, an item is written together with its whole
 * children subtree. Serialization fails with NotSerializableException if any list implementation
 * in that tree is not serializable.
 */
package com.veldato.module.common.Model;

import java.io.Serializable;
import java.util.List;

public class ChannelItem implements Serializable {
    public String channelid;
    public String parent_channelid;
    public String parent_channel_name;
    public String channel_name;
    /**
     * desc and description are separate fields, each with its own accessors, so setting one leaves
     * the other untouched.
     */
    public String desc;
    public String compid;
    public String menuid;
    public long createtime;
    public long updatetime;
    /**
     * oreder is a String here, whereas Banner and BootModel declare a field with the same name as
     * Object.
     */
    public String oreder;
    public boolean deleteflag;
    /**
     * fixed and show_home default to false. The accessor for show_home is named getShow_home, and
     * its setter parameter is named isShow_home.
     */
    public boolean fixed;
    public boolean show_home;
    public int sort;
    /**
     * children is null until set, and getChildren returns the stored list itself. Code walking the
     * tree must handle null, and edits made through the returned list change this node.
     */
    public List<ChannelItem> children;
    public String channel_typeid;
    public String channel_type_name;
    public int state;
    public String outside_url;
    /**
     * The default of 0 matches none of ChannelContentType's codes 1 to 3, so an unset value never
     * equals a named kind.
     */
    public int content_type;
    /**
     * The eight templateid_* strings are independent and each is null until set; no getter falls
     * back from one to another.
     */
    public String templateid_channel;
    public String description;
    public String templateid_video;
    public String templateid_chat;
    public String templateid_special;
    public String templateid_article;
    public String templateid_picture;
    public String templateid_live;
    public String templateid_outside;
    public String icon_url;
    /**
     * countChildren is typed Object and is not derived from children, so it can disagree with the
     * size of that list. Callers must check its runtime type before using it.
     */
    public Object countChildren;

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getOreder() {
        return oreder;
    }

    public void setOreder(String oreder) {
        this.oreder = oreder;
    }

    public String getChannel_type_name() {
        return channel_type_name;
    }

    public void setChannel_type_name(String channel_type_name) {
        this.channel_type_name = channel_type_name;
    }

    public String getChannel_typeid() {
        return channel_typeid;
    }

    public void setChannel_typeid(String channel_typeid) {
        this.channel_typeid = channel_typeid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ChannelItem> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelItem> children) {
        this.children = children;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public Object getCountChildren() {
        return countChildren;
    }

    public void setCountChildren(Object countChildren) {
        this.countChildren = countChildren;
    }

    public String getParent_channelid() {
        return parent_channelid;
    }

    public void setParent_channelid(String parent_channelid) {
        this.parent_channelid = parent_channelid;
    }

    public String getParent_channel_name() {
        return parent_channel_name;
    }

    public void setParent_channel_name(String parent_channel_name) {
        this.parent_channel_name = parent_channel_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getOutside_url() {
        return outside_url;
    }

    public void setOutside_url(String outside_url) {
        this.outside_url = outside_url;
    }




    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getTemplateid_channel() {
        return templateid_channel;
    }

    public void setTemplateid_channel(String templateid_channel) {
        this.templateid_channel = templateid_channel;
    }

    public String getTemplateid_video() {
        return templateid_video;
    }

    public void setTemplateid_video(String templateid_video) {
        this.templateid_video = templateid_video;
    }

    public String getTemplateid_article() {
        return templateid_article;
    }

    public void setTemplateid_article(String templateid_article) {
        this.templateid_article = templateid_article;
    }

    public String getTemplateid_picture() {
        return templateid_picture;
    }

    public void setTemplateid_picture(String templateid_picture) {
        this.templateid_picture = templateid_picture;
    }

    public String getTemplateid_live() {
        return templateid_live;
    }

    public void setTemplateid_live(String templateid_live) {
        this.templateid_live = templateid_live;
    }

    public String getTemplateid_outside() {
        return templateid_outside;
    }

    public void setTemplateid_outside(String templateid_outside) {
        this.templateid_outside = templateid_outside;
    }

    public String getTemplateid_chat() {
        return templateid_chat;
    }

    public void setTemplateid_chat(String templateid_chat) {
        this.templateid_chat = templateid_chat;
    }

    public String getTemplateid_special() {
        return templateid_special;
    }

    public void setTemplateid_special(String templateid_special) {
        this.templateid_special = templateid_special;
    }

    public boolean getShow_home() {
        return show_home;
    }

    public void setShow_home(boolean isShow_home) {
        this.show_home = isShow_home;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
