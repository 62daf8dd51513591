package com.veldato.module.common.Model;

import java.util.List;

/**
 * One page of the user's own comments.
 */
public class MyCommentItem {
    /**
     * The flag stays false and the list null unless the response sets them.
     */
    public boolean isLastPage;
    public List<CommentBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<CommentBean> getList() {
        return list;
    }
}
