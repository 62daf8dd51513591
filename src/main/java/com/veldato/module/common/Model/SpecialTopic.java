/*
 * Holds one special topic record as public fields with plain accessors, including an article
 * count, a sort order, a state, a delete flag and four long time fields. It implements
 * Serializable. Most fields are primitives or Strings, but desc, channel_name, showState and
 * oreder are typed Object, so they accept any value and their accessors pass it through unchanged;
 * callers must cast those four when reading them.
 */
package com.veldato.module.common.Model;

import java.io.Serializable;

public class SpecialTopic implements Serializable {
    public String specialid;

    public String channelid;

    public String compid;

    public String special_name;

    public String special_head_url;

    /**
     * article_number is stored as given and is not counted from anything in this class.
     */
    public int article_number;

    /**
     * sort and state are plain ints with no range checks or constants defined here.
     */
    public int sort;

    /**
     * Default Java serialization throws NotSerializableException if this field or another Object
     * field holds a value that is not Serializable at write time. A null value serializes without
     * error.
     */
    public Object desc;

    public int state;

    public Object channel_name;

    public Object showState;

    /**
     * deleteflag only records a value; no method in this class skips or hides a record when it is
     * true.
     */
    public boolean deleteflag;

    /**
     * The time fields start at 0, and no check keeps expiry_date_start before expiry_date_end.
     */
    public long expiry_date_start;

    public long expiry_date_end;

    public Object oreder;

    public long createtime;

    public long updatetime;

    public int getArticle_number() {
        return article_number;
    }

    public Object getChannel_name() {
        return channel_name;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getCompid() {
        return compid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public Object getDesc() {
        return desc;
    }

    public long getExpiry_date_end() {
        return expiry_date_end;
    }

    public long getExpiry_date_start() {
        return expiry_date_start;
    }

    public Object getOreder() {
        return oreder;
    }

    /**
     * Returns the Object as stored, so a caller must know its runtime type, for example by using
     * instanceof, before casting.
     */
    public Object getShowState() {
        return showState;
    }

    public int getSort() {
        return sort;
    }

    public String getSpecial_head_url() {
        return special_head_url;
    }

    public String getSpecial_name() {
        return special_name;
    }

    public String getSpecialid() {
        return specialid;
    }

    public int getState() {
        return state;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setArticle_number(int article_number) {
        this.article_number = article_number;
    }

    public void setChannel_name(Object channel_name) {
        this.channel_name = channel_name;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setDesc(Object desc) {
        this.desc = desc;
    }

    public void setExpiry_date_end(long expiry_date_end) {
        this.expiry_date_end = expiry_date_end;
    }

    public void setExpiry_date_start(long expiry_date_start) {
        this.expiry_date_start = expiry_date_start;
    }

    public void setOreder(Object oreder) {
        this.oreder = oreder;
    }

    public void setShowState(Object showState) {
        this.showState = showState;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecial_head_url(String special_head_url) {
        this.special_head_url = special_head_url;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
    }

    public void setSpecialid(String specialid) {
        this.specialid = specialid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
