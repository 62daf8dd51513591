/*
 * Six string template codes, "41" to "46". TCBP1 here is "41" while PictureandTextTemplate.TCBP1
 * is "03", so always qualify these names by class.
 */
package com.veldato.module.common.Model;

public class PictureArticleTemplate {
    public  static String TCBP1 = "41";
    public  static String TCBP2 = "42";
    public  static String TCBP3 = "43";
    public  static String TPBC1 = "44";
    public  static String TPBC2 = "45";
    public  static String TPBC3 = "46";
}
