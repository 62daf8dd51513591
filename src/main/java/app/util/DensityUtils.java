/*
 * Converts between pixels and density-independent pixels using the system display density, and
 * reads the screen width through the window manager.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 密度换算工具
 */
public class DensityUtils {
    /**
     * 将px值转换为dp值，保证尺寸大小不变
     *
     * @param pxValue
     * @return
     */
    public static float pxToDp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // No rounding is applied: at density 3.0, 100 px becomes 33.333 dp.
        return pxValue / scale;
    }

    /**
     * dp --> px
     *
     * @param dp
     * @return
     */
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取屏幕的宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Width in pixels of the default display in its current orientation.
        return outMetrics.widthPixels;
    }

}
