// Stand-in for the Weibo SDK's BaseMediaObject (com.sina.weibo.sdk.api; not the real library).
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
}
