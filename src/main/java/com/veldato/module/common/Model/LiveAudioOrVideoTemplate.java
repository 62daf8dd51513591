/*
 * Holds two template code strings; they are non-final, so compare them with equals.
 */
package com.veldato.module.common.Model;

public class LiveAudioOrVideoTemplate {

    //第三方直播（第三方音频）
    public static String LTCBP = "31";
    //第三方点播（第三方音频）
    public static String LTPBC = "32";
}
