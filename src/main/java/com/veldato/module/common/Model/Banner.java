/*
 * Carries one banner record as public fields with pass-through getters and setters. It links the
 * banner to an article, channel, chart and special by their ids, alongside display text, jump
 * settings, a sort value and a validity window. Five fields are typed as Object rather than a
 * concrete type, so their getters return Object and callers must check the runtime type before
 * casting. Unlike Article, the class does not implement Serializable, so writing a Banner with
 * Java object serialization throws NotSerializableException.
 */
package com.veldato.module.common.Model;

public class Banner {

    public String articleid;
    /**
     * Typed as Object, not String, even though the channelid next to it is a String. Null or a
     * non-String value is stored and returned unchanged.
     */
    public Object channel_name;
    public String channelid;
    public String chart_head_url;
    public String chart_name;
    public String chartid;
    public String compid;
    public long createtime;
    public boolean deleteflag;
    public String desc;
    /**
     * End is declared before start. Both are plain longs that default to 0, and nothing here
     * checks their order.
     */
    public long expiry_date_end;
    public long expiry_date_start;
    /**
     * jump_type is an int that defaults to 0. It is not checked against jump_url, so a banner can
     * carry one without the other.
     */
    public int jump_type;
    public String jump_url;
    public Object oreder;
    public Object showState;
    /**
     * sort defaults to 0, so banners whose sort was never set all share the same value.
     */
    public int sort;
    public Object special_name;
    public String specialid;
    public int state;
    /**
     * title is Object here, while Article.title is a String, so moving a title between the two
     * needs a cast or conversion.
     */
    public Object title;
    public long updatetime;

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public Object getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(Object channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getChart_head_url() {
        return chart_head_url;
    }

    public void setChart_head_url(String chart_head_url) {
        this.chart_head_url = chart_head_url;
    }

    public String getChart_name() {
        return chart_name;
    }

    public void setChart_name(String chart_name) {
        this.chart_name = chart_name;
    }

    public String getChartid() {
        return chartid;
    }

    public void setChartid(String chartid) {
        this.chartid = chartid;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getExpiry_date_end() {
        return expiry_date_end;
    }

    public void setExpiry_date_end(long expiry_date_end) {
        this.expiry_date_end = expiry_date_end;
    }

    public long getExpiry_date_start() {
        return expiry_date_start;
    }

    public void setExpiry_date_start(long expiry_date_start) {
        this.expiry_date_start = expiry_date_start;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public Object getOreder() {
        return oreder;
    }

    public void setOreder(Object oreder) {
        this.oreder = oreder;
    }

    public Object getShowState() {
        return showState;
    }

    public void setShowState(Object showState) {
        this.showState = showState;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Object getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(Object special_name) {
        this.special_name = special_name;
    }

    public String getSpecialid() {
        return specialid;
    }

    public void setSpecialid(String specialid) {
        this.specialid = specialid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
