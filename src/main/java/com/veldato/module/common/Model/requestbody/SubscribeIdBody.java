/*
 * Wraps one subscriptionid string, set at construction; the field name matches the key in the
 * example shape given above the field.
 */
package com.veldato.module.common.Model.requestbody;

public final class SubscribeIdBody {
    //{"subscriptionid":"98bba513aef643418176867e4d02bf40"}
    public String subscriptionid;

    public SubscribeIdBody(String subscriptionid) {
        this.subscriptionid = subscriptionid;
    }

    public final String getSubscriptionid() {
        return this.subscriptionid;
    }

    public final void setSubscriptionid(String subscriptionid) {
        this.subscriptionid = subscriptionid;
    }
}
