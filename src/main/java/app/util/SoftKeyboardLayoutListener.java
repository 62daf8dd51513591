/*
 * Runs on each global layout pass to detect the soft keyboard and keep the content view's bottom
 * padding equal to the space the keyboard covers. It compares the screen height with the bottom of
 * the visible window frame and subtracts the navigation bar when one is reported. It then pads the
 * content view and calls the show or hide callback of the keyboard listener reached through
 * ActivityUtils.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Source of the root view, content view, keyboard flag and keyboard listener, all read through
     * static ActivityUtils accessors.
     */
    public final ActivityUtils activityUtils;

    public SoftKeyboardLayoutListener(ActivityUtils activityUtils) {
        this.activityUtils = activityUtils;
    }

    @Override
    public void onGlobalLayout() {
        // Filled with the window's visible area; r.bottom marks where whatever covers the bottom
        // of the screen begins.
        Rect r = new Rect();
        //获取当前界面可视部分
        ActivityUtils.getRootView(activityUtils).getWindowVisibleDisplayFrame(r);
        WindowManager w = (WindowManager) ActivityUtils.getRootView(activityUtils).getContext().getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕的高度
        int screenHeight;
        // The height source depends on whether a navigation bar is reported, which also decides
        // whether the bar is subtracted below.
        if (!ActivityUtils.hasNavBar(ActivityUtils.getRootView(activityUtils).getContext())) {
            screenHeight = ActivityUtils.getRootView(activityUtils).getContext().getResources().getDisplayMetrics().heightPixels;
        } else {
            int[] screenSize = ActivityUtils.getScreenSize(ActivityUtils.getRootView(activityUtils).getContext());
            screenHeight = screenSize[1];
        }
        //计算屏幕高度与可视区域底边的差值
        int heightDifference = screenHeight - r.bottom;
        // The full screen height includes the navigation bar, so the bar is left out of the gap.
        if (ActivityUtils.hasNavBar(ActivityUtils.getRootView(activityUtils).getContext()))
            heightDifference -= ActivityUtils.getNavigationBarHeight(ActivityUtils.getRootView(activityUtils).getContext());
        // A negative gap is clamped to 0 but still sets the keyboard flag to visible; the zero gap
        // then takes the hide branch and resets the padding to 0.
        if (heightDifference < 0) {
            heightDifference = 0;
            ActivityUtils.setKeyboardVisible(activityUtils, true);
        }
        // Any nonzero gap beyond the navigation bar counts as a keyboard being shown.
        if (heightDifference != 0) {
            //需要加上虚拟导航栏的高度
            if (ActivityUtils.hasNavigationBar(activityUtils)) {
                // The bar height is added back so the padding covers the keyboard plus the bar.
                // Example: screen 2340 with a 126 bar and the keyboard top at 1300 gives 2340 -
                // 1300 - 126 = 914, then 1040 of padding.
                int navigationBarHeight = ActivityUtils.getNavigationBarHeight(ActivityUtils.getRootView(activityUtils).getContext());
                heightDifference += navigationBarHeight;
            }
            //当前底边距和当前需要的底边距不相同的时候，才更改底边距的值
            if (ActivityUtils.getContentView(activityUtils).getPaddingBottom() != heightDifference)
                ActivityUtils.getContentView(activityUtils).setPadding(0, 0, 0, heightDifference);
            //通知键盘弹出
            if (ActivityUtils.getKeyboardListener(activityUtils) != null)
                ActivityUtils.getKeyboardListener(activityUtils).onKeyboardShow();
        } else {
            //当前底边距和当前需要的底边距不相同的时候，才更改底边距的值
            if (ActivityUtils.getContentView(activityUtils).getPaddingBottom() != 0)
                ActivityUtils.getContentView(activityUtils).setPadding(0, 0, 0, 0);
            // Both callbacks fire on every layout pass in their state, not only when it changes,
            // so a listener may be called many times in a row.
            if (ActivityUtils.getKeyboardListener(activityUtils) != null)
                ActivityUtils.getKeyboardListener(activityUtils).onKeyboardHide();
        }
    }
}
