/*
 * Holds one subscription entry: its id, name, cover image address and two independent boolean
 * flags, with public fields plus getters and setters, and Serializable so it can be passed as one
 * object.
 */
package com.veldato.module.common.Model;

import java.io.Serializable;

public class SubListBean implements Serializable {
    public String cover_url;

    /**
     * Explicitly set to false, the same as the Java default; setting haveSub never changes isSub,
     * or the reverse.
     */
    public boolean haveSub = false;

    public boolean isSub;

    public String subscription_name;

    public String subscriptionid;

    public String getCover_url() {
        return cover_url;
    }

    public String getSubscription_name() {
        return subscription_name;
    }

    public String getSubscriptionid() {
        return subscriptionid;
    }

    public boolean isHaveSub() {
        return haveSub;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setHaveSub(boolean haveSub) {
        this.haveSub = haveSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public void setSubscription_name(String subscription_name) {
        this.subscription_name = subscription_name;
    }

    public void setSubscriptionid(String subscriptionid) {
        this.subscriptionid = subscriptionid;
    }
}
