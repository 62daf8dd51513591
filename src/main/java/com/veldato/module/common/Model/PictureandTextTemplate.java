/*
 * Six string template codes, "01" to "06". Value order differs from declaration order: LPRC1OR3 is
 * "05" and LCRP1OR3 is "04".
 */
package com.veldato.module.common.Model;

public class PictureandTextTemplate {
    public static String LPRC1 = "01";
    public static String LCRP1 = "02";
    public static String TCBP1 = "03";
    public static String LPRC1OR3 = "05";
    public static String LCRP1OR3 = "04";
    public static String TPBC1 = "06";
}
