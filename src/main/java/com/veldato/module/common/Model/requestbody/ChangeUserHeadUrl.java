/*
 * Wraps a single head_url string, set at construction and replaceable through its setter.
 */
package com.veldato.module.common.Model.requestbody;

public final class ChangeUserHeadUrl {
    public String head_url;

    public ChangeUserHeadUrl(String head_url) {
        this.head_url = head_url;
    }

    public final String getHead_url() {
        return this.head_url;
    }

    public final void setHead_url(String head_url) {
        this.head_url = head_url;
    }
}
