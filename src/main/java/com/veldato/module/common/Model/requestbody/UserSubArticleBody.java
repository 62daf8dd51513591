/*
 * Carries a page number, a page size and a list of subscription ids for one page of results,
 * matching the key names in the example shape above the fields.
 */
package com.veldato.module.common.Model.requestbody;

import java.util.List;

public final class UserSubArticleBody {

//    {"pageNo":1,"pageSize":10,"subscriptionidList":["041b102a7ed64813ba0f94ca67228974"]}

    public int pageNo;

    public int pageSize;

    /**
     * Stored by reference, not copied.
     */
    public List<String> subscriptionidList;

    public UserSubArticleBody(int pageNo, int pageSize, List<String> subscriptionidList) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.subscriptionidList = subscriptionidList;
    }

    // pageSize defaults to 10
    public UserSubArticleBody(int pageNo, List<String> subscriptionidList) {
        // Delegates to the three-argument constructor, so new UserSubArticleBody(2, ids) gives
        // pageNo 2 and pageSize 10, with ids stored as passed.
        this(pageNo, 10, subscriptionidList);
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final List<String> getSubscriptionidList() {
        return this.subscriptionidList;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setSubscriptionidList(List<String> subscriptionidList) {
        this.subscriptionidList = subscriptionidList;
    }
}
