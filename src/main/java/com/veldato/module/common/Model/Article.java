/*
 * Holds one article's data as a mutable record: public fields for identity, text, counters,
 * per-user flags, permissions, timing and media details. Each field has a plain getter and setter
 * that read or write it directly, with no checks or side effects. Because the fields are public,
 * code can bypass the accessors, and both paths always see the same value. Implementing
 * Serializable lets Java object serialization write an instance, and every field here is
 * non-transient, so all of them are included.
 */
package com.veldato.module.common.Model;

import java.io.Serializable;

public class Article implements Serializable{

    public String articleid;
    public String compid;
    public String from_articleid;
    /**
     * Both counters start at 0, and the setters accept any int, including negative values. Nothing
     * here keeps commentNumber or likeNumber in step with whetherLike or with any list of
     * comments.
     */
    public int commentNumber;
    public int likeNumber;
    /**
     * A new instance has whetherCollect and whetherLike both false, so false cannot tell a viewer
     * who has not acted apart from data that never set the flag.
     */
    public boolean whetherCollect;
    public boolean whetherLike;
    public String content;
    public String title;
    /**
     * createtime, updatetime and the expiry pair are plain longs. This class enforces no unit or
     * ordering on them, and an unset value reads as 0.
     */
    public long createtime;
    public String author;
    public boolean deleteflag;
    public String source;
    public String from_source;
    public String digest;
    public String cover_photo;
    public String article_url;
    public long updatetime;
    public boolean top;
    public String share_url;
    /**
     * The four allow_* flags default to false when never set. Their accessors are split: the
     * setters for allow_comment and allow_collect sit mid-class, and their getters sit near the
     * end.
     */
    public boolean allow_comment;
    public boolean allow_share;
    public boolean allow_collect;
    /**
     * The setters store start and end independently, so nothing here prevents expiry_date_start
     * from being greater than expiry_date_end.
     */
    public long expiry_date_start;
    public long expiry_date_end;
    /**
     * The default of 0 is the same number as ArticleType.PICTUREANDTEXT, so an unset content_type
     * cannot be told apart from that constant by value alone.
     */
    public int content_type;
    public int count_play;
    public int state;
    public boolean allow_like;

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public boolean isWhetherCollect() {
        return whetherCollect;
    }

    public void setWhetherCollect(boolean whetherCollect) {
        this.whetherCollect = whetherCollect;
    }


    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getCompid() {
        return compid;
    }

    public void setCompid(String compid) {
        this.compid = compid;
    }

    public boolean isWhetherLike() {
        return whetherLike;
    }

    public void setWhetherLike(boolean whetherLike) {
        this.whetherLike = whetherLike;
    }

    public String getFrom_articleid() {
        return from_articleid;
    }

    public void setFrom_articleid(String from_articleid) {
        this.from_articleid = from_articleid;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFrom_source() {
        return from_source;
    }

    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isAllow_share() {
        return allow_share;
    }

    public void setAllow_share(boolean allow_share) {
        this.allow_share = allow_share;
    }

    /**
     * Only the setter is here; isAllow_comment is declared further down, next to isAllow_collect.
     */
    public void setAllow_comment(boolean allow_comment) {
        this.allow_comment = allow_comment;
    }

    public void setAllow_collect(boolean allow_collect) {
        this.allow_collect = allow_collect;
    }

    public long getExpiry_date_start() {
        return expiry_date_start;
    }

    public void setExpiry_date_start(long expiry_date_start) {
        this.expiry_date_start = expiry_date_start;
    }

    public long getExpiry_date_end() {
        return expiry_date_end;
    }

    public void setExpiry_date_end(long expiry_date_end) {
        this.expiry_date_end = expiry_date_end;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getCount_play() {
        return count_play;
    }

    public void setCount_play(int count_play) {
        this.count_play = count_play;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public void setAllow_like(boolean allow_like) {
        this.allow_like = allow_like;
    }
}
