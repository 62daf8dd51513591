package com.veldato.module.common.Model;

/**
 * Share data handed over by a web page through the JS bridge.
 */
public class JsShareModel {
    /**
     * These fields start null and stay so for any value the page leaves out.
     */
    public String url;
    public String title;
    public String description;
    public String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
