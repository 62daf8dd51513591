// Stand-in for Youth Banner 1.4's BannerConfig constants (not the real library), with the values
// the library uses, for the style and indicator position the app passes.
package com.youth.banner;

public class BannerConfig {

    /** Dots only. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Dots and the image's title on one bar over the bottom of the image. */
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
