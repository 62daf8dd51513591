package com.veldato.module.common.Model;

/**
 * One picture of a headline post; url is the image address.
 */
public class HeadLinePostBean {
    public String url;

    /**
     * Returns the public field as it stands, so setting the field changes this result.
     */
    public String getUrl() {
        return url;
    }
}
