// Stand-in for the Weibo SDK's TextObject (not the real library): the text of a post.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
