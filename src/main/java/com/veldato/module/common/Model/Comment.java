/*
 * Holds two independent CommentItem lists, normalList and topList. Each getter returns the stored
 * list itself, or null when it is unset.
 */
package com.veldato.module.common.Model;

import java.util.List;

public class Comment {

    public List<CommentItem> normalList ;
    public List<CommentItem> topList;

    public List<CommentItem> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<CommentItem> normalList) {
        this.normalList = normalList;
    }

    public List<CommentItem> getTopList() {
        return topList;
    }

    public void setTopList(List<CommentItem> topList) {
        this.topList = topList;
    }
}
