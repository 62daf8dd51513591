/*
 * Describes one channel entry with a cover, an int type, a selection flag and a nested list of
 * SubListBean. There is no no-argument constructor, so every instance created with new must be
 * given cover_url up front.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class MediaSubscripChannelModel {

    public String cover_url;
    public int type;
    /**
     * No constructor sets selected, so it starts false and changes only through setSelected or a
     * direct field write.
     */
    public boolean selected;
    public String type_name;
    public String typeid;
    public List<SubListBean> subList;

    public MediaSubscripChannelModel(String cover_url, int type) {
        this.cover_url = cover_url;
        this.type = type;
    }

    /**
     * Leaves type at 0, selected false, and typeid, type_name and subList null. The two-argument
     * form differs only in also setting type.
     */
    public MediaSubscripChannelModel(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public String getTypeid() {
        return typeid;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setSubList(List<SubListBean> subList) {
        this.subList = subList;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
