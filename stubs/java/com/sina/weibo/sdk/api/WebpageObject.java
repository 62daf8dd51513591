// Stand-in for the Weibo SDK's WebpageObject (not the real library): a link card.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
