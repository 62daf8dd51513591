/*
 * Holds the data of one live item as public fields, each with a getter and setter that only reads
 * or assigns that one field. Because the fields are public, code can read or write them directly
 * or through the accessors with the same effect. The class implements Serializable, and every
 * field is a primitive, a boolean or a String, so default Java serialization writes the whole
 * object with no extra code.
 */
package com.veldato.module.common.Model;

import java.io.Serializable;

public class LiveItem implements Serializable {
    /**
     * whetherCollect and whetherLike are kept apart from allow_collect and allow_like, and nothing
     * in this class links them. Setting one pair never changes the other, and a new instance
     * starts with all four false.
     */
    public boolean whetherCollect;
    public boolean whetherLike;
    /**
     * The counters are plain ints with no bounds check: setLikeNumber(-1) stores -1, and any
     * increment or overflow handling is up to the caller.
     */
    public int likeNumber;
    public int commentNumber;
    /**
     * The String fields start null and the setters accept null, so getters such as getLive_url()
     * return null until a value is assigned.
     */
    public String liveid;
    public String compid;
    public String live_name;
    public String live_head_url;
    public String live_url;
    public String share_url;
    /**
     * state is an int with no constants or checks here, so any value the setter receives is kept
     * as it is.
     */
    public int state;
    public boolean allow_comment;
    public boolean allow_like;
    public boolean allow_collect;
    public boolean allow_share;
    public boolean deleteflag;
    public boolean top;
    public int count_play;
    /**
     * The four long time fields default to 0, and nothing checks that expiry_date_start is not
     * after expiry_date_end.
     */
    public long expiry_date_start;
    public long expiry_date_end;
    public long createtime;
    public long updatetime;

    public int getCommentNumber() {
        return commentNumber;
    }

    public String getCompid() {
        return compid;
    }

    public int getCount_play() {
        return count_play;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getExpiry_date_end() {
        return expiry_date_end;
    }

    public long getExpiry_date_start() {
        return expiry_date_start;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public String getLive_head_url() {
        return live_head_url;
    }

    public String getLive_name() {
        return live_name;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getState() {
        return state;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public boolean isAllow_collect() {
        return allow_collect;
    }

    public boolean isAllow_comment() {
        return allow_comment;
    }

    public boolean isAllow_like() {
        return allow_like;
    }

    public boolean isAllow_share() {
        return allow_share;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * The boolean getters use the is prefix, so bean-style tools name these properties
     * whetherCollect, allow_collect, top and so on, matching the field names.
     */
    public boolean isWhetherCollect() {
        return whetherCollect;
    }

    public boolean isWhetherLike() {
        return whetherLike;
    }

    public void setAllow_collect(boolean allow_collect) {
        this.allow_collect = allow_collect;
    }

    public void setAllow_comment(boolean allow_comment) {
        this.allow_comment = allow_comment;
    }

    public void setAllow_like(boolean allow_like) {
        this.allow_like = allow_like;
    }

    public void setAllow_share(boolean allow_share) {
        this.allow_share = allow_share;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public void setCount_play(int count_play) {
        this.count_play = count_play;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setExpiry_date_end(long expiry_date_end) {
        this.expiry_date_end = expiry_date_end;
    }

    public void setExpiry_date_start(long expiry_date_start) {
        this.expiry_date_start = expiry_date_start;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setLive_head_url(String live_head_url) {
        this.live_head_url = live_head_url;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public void setWhetherCollect(boolean whetherCollect) {
        this.whetherCollect = whetherCollect;
    }

    public void setWhetherLike(boolean whetherLike) {
        this.whetherLike = whetherLike;
    }
}
