/*
 * Holds template codes as public static strings; compare them with equals, since they are String
 * objects, not ints.
 */
package com.veldato.module.common.Model;

public class TopicTemplate {
    //头条单栏分页运营位模板
    public static String LPRC1 = "11";
    public static String LCRP1 = "12";
    public static String LTPBC = "13";
    public static String LTCBP = "14";
    public static String ETC = "15";
    public static String EBC = "16";
    public static String FIXPOSITONSLIDELEFT = "17";
}
