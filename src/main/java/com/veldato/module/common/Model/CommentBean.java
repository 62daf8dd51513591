/*
 * Holds a single comment's id, text, creation time, int type code and user id, plus an embedded
 * Article in newsArticleVo. The class does not implement Serializable, so Java serialization of a
 * CommentBean fails even though the Article it holds is serializable.
 */
package com.veldato.module.common.Model;

public class CommentBean  {
    public String commentid;

    public String comment_content;
    public long createtime;
    public int type;
    public String userid;


    /**
     * Holds a reference to the Article, so changes to that object are visible through this bean.
     * The field is null until set.
     */
    public Article newsArticleVo;

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public Article getNewsArticleVo() {
        return newsArticleVo;
    }

    public void setNewsArticleVo(Article newsArticleVo) {
        this.newsArticleVo = newsArticleVo;
    }
}
