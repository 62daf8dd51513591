/*
 * Names five template codes as the strings "01" to "05". Compare them with equals, which matches
 * by content.
 */
package com.veldato.module.common.Model;

public class MenuTemplate {
    /*列表类 01*/
    public static String Listlike = "01";
    /*矩阵类 02*/
    public static String Matrix = "02";
    /*聚合类 03*/
    public static String Combine = "03";
    /*秀闻类 04*/
    public static String Xiuwenlike = "04";
    /*新媒体类 05*/
    public static String MediaConvergence = "05";

}
