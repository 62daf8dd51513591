/*
 * Six distinct int menu type codes, numbered 1 to 6 in declaration order.
 */
package com.veldato.module.common.Model;

public class MenuType {
    public static int NEWS = 1;
    public static int INTERACTIVE = 2;
    public static int SERVICE = 3;
    public static int OUTLINK = 4;
    public static int MINE = 5;
    public static int MEDIACONVERGENCE = 6;
}
