/*
 * Names int codes 1 to 3 for channel content kinds.
 */
package com.veldato.module.common.Model;

public class ChannelContentType {
    /** 文章**/
    public static int ARTICLE = 1;
    /** 外链**/
    public static int OUTLINK = 2;
    /** 媒体汇聚**/
    public static int MEDIACONVERGENCE = 3;
}
