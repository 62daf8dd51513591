/*
 * Video template codes; LTCBP and LTPBC here differ in value from TopicTemplate's fields of the
 * same names.
 */
package com.veldato.module.common.Model;

public class VideoorAudioTemplate {

    //    视频分页运营位模板
    public static String LTCBP = "21";
    public static String LTPBC = "22";
    public static String LLPRC = "23";
    public static String LLCRP = "24";
}
