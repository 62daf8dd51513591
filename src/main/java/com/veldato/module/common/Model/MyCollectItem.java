package com.veldato.module.common.Model;

import java.util.List;

/**
 * One page of the user's collected articles.
 */
public class MyCollectItem {
    /**
     * The flag stays false and the list null unless the response sets them.
     */
    public boolean isLastPage;
    public List<Article> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<Article> getList() {
        return list;
    }
}
