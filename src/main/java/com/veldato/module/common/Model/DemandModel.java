/*
 * Describes one video item: identity, title, share and play addresses, cover and text, source,
 * author, timestamps, site, editing state, counters, per-item permission flags, and two flags for
 * the current viewer's like and collect status. It implements Serializable so whole instances can
 * go through Java serialization, but that only succeeds if the objects placed in channelList and
 * oreder are serializable too. Getters and setters are plain pass-throughs with no checks, and the
 * public fields can also be read or written directly.
 */
package com.veldato.module.common.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives the class version from its
 * structure; adding or removing members makes previously serialized instances unreadable.
 */
public class DemandModel implements Serializable {

    /**
     * 视频id
     */
    public String videoid;
    /**
     * 视频现在该用于：1、需求 2、文章关联是视频
     * 标题
     */
    public String title;

    /**
     * 视频分享地址
     */
    public String share_url;
    /**
     * 播放地址
     */
    public String play_url;
    /**
     * 播放量
     */
    public int count_play;

    /**
     * 摘要
     */
    public String digest;
    /**
     * 详细介绍
     */
    public String desc;
    /**
     * 封面
     */
    public String cover_photo;
    /**
     * 频道列表
     */
    public Object channelList;
    /**
     * 顺序
     */
    public Object oreder;
    /**
     * 是否置顶 0 否 1是
     */
    public boolean top;

    /**
     * 来源
     */
    public String from_source;

    /**
     * 来源文章id
     */
    public String from_articleid;

    /**
     * 作者
     */
    public String author;

    /**
     * 创建时间
     */
    public long createtime;

    /**
     * 更新时间
     */
    public long updatetime;

    /**
     * 是否删除 0 否 1是
     */
    public boolean deleteflag;

    /**
     * 站点id
     */
    public String compid;

    /**
     * 状态（0.编辑 1.提交审核 -2.审核未通过 2.审核通过）
     */
    public int state;

    /**
     * setLikeNumber stores whatever it is given, so the caller must adjust the count when a like
     * changes.
     */
    public int likeNumber;//点赞数量

    public int commentNumber;//评论数


    /**
     * The permission flags default to false, so an item that never had them set allows no share,
     * comment, collect or like.
     */
    public boolean allow_share;//是否支持分享 true  支持  false  不支持

    public boolean allow_comment;//是否支持评论 true  支持  false  不支持

    public boolean allow_collect;//是否支持收藏 true  支持  false  不支持

    public boolean allow_like;//是否支持点赞 true  支持  false  不支持

    /**
     * These describe the current viewer's own actions, unlike the allow_ flags, which describe the
     * item's settings; both start as false.
     */
    public boolean whetherLike = false;//是否点赞
    public boolean whetherCollect = false;//是否收藏


    public boolean isTop() {
        return top;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public boolean isAllow_comment() {
        return allow_comment;
    }

    public boolean isAllow_collect() {
        return allow_collect;
    }

    public boolean isAllow_like() {
        return allow_like;
    }

    public boolean isAllow_share() {
        return allow_share;
    }

    public boolean isWhetherCollect() {
        return whetherCollect;
    }

    public boolean isWhetherLike() {
        return whetherLike;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public int getCount_play() {
        return count_play;
    }

    public String getDigest() {
        return digest;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    /**
     * Declared as Object, so callers must check the value and cast it to the concrete type they
     * expect.
     */
    public Object getChannelList() {
        return channelList;
    }

    /**
     * Also an Object with no fixed type, so check it with instanceof before casting.
     */
    public Object getOreder() {
        return oreder;
    }

    public String getFrom_source() {
        return from_source;
    }

    public String getFrom_articleid() {
        return from_articleid;
    }

    public String getAuthor() {
        return author;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public String getCompid() {
        return compid;
    }

    /**
     * Returns the raw state code; the field lists -2, 0, 1 and 2, and nothing rejects other
     * values.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChannelList(Object channelList) {
        this.channelList = channelList;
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

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setFrom_articleid(String from_articleid) {
        this.from_articleid = from_articleid;
    }

    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setOreder(Object oreder) {
        this.oreder = oreder;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the pin flag only; it does not move the item between the lists in DemandList.
     */
    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public void setAllow_comment(boolean allow_comment) {
        this.allow_comment = allow_comment;
    }

    public void setAllow_collect(boolean allow_collect) {
        this.allow_collect = allow_collect;
    }

    public void setAllow_like(boolean allow_like) {
        this.allow_like = allow_like;
    }

    public void setAllow_share(boolean allow_share) {
        this.allow_share = allow_share;
    }

    /**
     * Changes only the flag; there is no collect counter to keep in step.
     */
    public void setWhetherCollect(boolean whetherCollect) {
        this.whetherCollect = whetherCollect;
    }

    /**
     * Does not touch likeNumber, so keep the two in step when a like is toggled; for example, true
     * with likeNumber 4 should become 5.
     */
    public void setWhetherLike(boolean whetherLike) {
        this.whetherLike = whetherLike;
    }
}
