/*
 * Holds one comment on an article or video: its author, text, site, deletion, pin and audit state,
 * and its creation and audit times. It does no validation and derives no values, so whatever a
 * caller or deserializer puts in is what later readers get.
 */
package com.veldato.module.common.Model;

/**
 * Every field is public and also has a getter/setter pair, so direct field access and accessor
 * calls read and write the same value; the long and boolean fields default to 0 and false when
 * never set.
 */
public class CommentItem {
    /**
     * 评论id
     */
    public String commentid;
    /**
     * 操作用户id
     */
    public String userid;
    /**
     * 操作用户昵称
     */
    public String user_nickname;
    /**
     * 操作用户 头像
     */
    public String user_head_url;
    /**
     * 评论内容
     */
    public String comment_content;
    /**
     * 状态：0 正常 1已删除
     */
    public boolean deleteflag;
    /**
     * 创建时间
     */
    public long createtime;

    /**
     * 文章/视频id
     */
    public String videoid;

    /**
     * 站点id
     */
    public String compid;

    /**
     * 审核状态
     */
    public double audit;
    /**
     * 审核人 操作类型
     */
    public double type;

    /**
     * 是否置顶 ：0 否 1是
     */
    public boolean top;

    /**
     * 审核类容
     */
    public String audit_opinion;
    /**
     * 审核时间
     */
    public long audit_time;

    /**
     * Returns the audit status as a double, so a whole-number code such as 2 comes back as 2.0;
     * cast to int before using it in a switch or comparing it as an integer.
     */
    public double getAudit() {
        return audit;
    }

    public String getAudit_opinion() {
        return audit_opinion;
    }

    public long getAudit_time() {
        return audit_time;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getCompid() {
        return compid;
    }

    /**
     * Gives 0 when the value was never set, the same as getAudit_time, so a zero time means the
     * value is absent rather than a real moment.
     */
    public long getCreatetime() {
        return createtime;
    }

    /**
     * Stored as a double like audit, so compare whole values, for example (int) getType() == 1,
     * rather than relying on a string form such as "1.0".
     */
    public double getType() {
        return type;
    }

    public String getUser_head_url() {
        return user_head_url;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUserid() {
        return userid;
    }

    public String getVideoid() {
        return videoid;
    }

    /**
     * The boolean form of the 0/1 status: true marks the comment deleted and false normal.
     */
    public boolean isDeleteflag() {
        return deleteflag;
    }

    /**
     * true when the comment is pinned, matching the 1 of the 0/1 flag; defaults to false.
     */
    public boolean isTop() {
        return top;
    }

    /**
     * Stores any double unchanged, including negative or fractional values; nothing limits it to
     * known audit codes.
     */
    public void setAudit(double audit) {
        this.audit = audit;
    }

    public void setAudit_opinion(String audit_opinion) {
        this.audit_opinion = audit_opinion;
    }

    public void setAudit_time(long audit_time) {
        this.audit_time = audit_time;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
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

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setType(double type) {
        this.type = type;
    }

    public void setUser_head_url(String user_head_url) {
        this.user_head_url = user_head_url;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
