/*
 * Names String template codes; compare them with equals, since == checks only identity.
 */
package com.veldato.module.common.Model;

public class ChannelTemplate {
    /**瀑布流栏目**/
    public static String WATERFALL = "01";
    /**九宫格栏目**/
    public static String JIUGONGE = "02";
    /**模块栏目**/
    public static String MODULELIKE = "03";
}
