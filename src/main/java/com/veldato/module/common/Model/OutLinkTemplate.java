package com.veldato.module.common.Model;

/**
 * The 5x codes keep outbound-link templates apart from the 4x and 0x sets.
 */
public class OutLinkTemplate {
    /*大小图标题 外链*/
    public static String LTPBC = "51";
    /*大图标题 外链*/
    public static String LTCBP = "52";
    /*全部图片 外链*/
    public static String EBC = "53";
    /*三图标题 外链*/
    public static String ETC = "54";
}
