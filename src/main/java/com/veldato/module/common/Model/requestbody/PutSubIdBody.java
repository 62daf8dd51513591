/*
 * Wraps a list of subscription id strings; the constructor and setter store the given list itself,
 * so later changes to it show here.
 */
package com.veldato.module.common.Model.requestbody;

import java.util.List;

public final class PutSubIdBody {

    public List<String> subscriptionidList;

    public PutSubIdBody(List<String> subscriptionidList) {
        this.subscriptionidList = subscriptionidList;
    }

    public final List<String> getSubscriptionidList() {
        return this.subscriptionidList;
    }

    public final void setSubscriptionidList(List<String> subscriptionidList) {
        this.subscriptionidList = subscriptionidList;
    }
}
