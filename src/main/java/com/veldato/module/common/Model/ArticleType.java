/*
 * Names int codes 0 to 6 for article kinds; 0 is also the value an unset int field holds.
 */
package com.veldato.module.common.Model;

public class ArticleType {
    /**视频文章**/
    public static int VIDEO = 1;
    /**音频文章**/
    public static int AUDIO = 2;
    /**图片新闻**/
    public static int PICNEWS = 3;
    /**直播视频文章**/
    public static int LIVEVIDEO = 4;
    /**直播音频文章**/
    public static int LIVEAUDIO = 5;
    /**外链**/
    public static int OUTLINK = 6;
    /**图文**/
    public static int PICTUREANDTEXT = 0;
}
