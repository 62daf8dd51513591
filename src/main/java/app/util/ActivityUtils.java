/*
 * Tracks the soft keyboard for one screen. The constructor records the root view and whether the
 * device shows a navigation bar, then registers a global-layout listener on the root. That
 * listener reads this object's state through the static accessors and records visibility through
 * setKeyboardVisible. The remaining static methods measure the screen and navigation bar and hide
 * the keyboard, and they need no instance.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps a screen's content above the soft keyboard: watches the root view's layout and pads the
 * content view by the keyboard's height.
 */
public class ActivityUtils {

    /**
     * Told when the keyboard shows or hides.
     */
    public interface KeyboardListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    public final View rootView;
    public final View contentView;
    public final boolean navigationBar;
    /**
     * Set by the caller after construction; it stays null until then, so the layout listener has
     * to allow for no listener.
     */
    public KeyboardListener keyboardListener;
    public boolean keyboardVisible;

    public ActivityUtils(Activity activity, View root) {
        this.rootView = root;
        // Content and root are the same view here, so padding applied to the content lands on the
        // root the observer watches.
        this.contentView = root;
        this.navigationBar = hasNavBar(activity);
        // The listener holds this object, so it lives as long as the root view's tree observer
        // keeps it registered.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardLayoutListener(this));
    }

    public static View getRootView(ActivityUtils utils) {
        return utils.rootView;
    }

    public static View getContentView(ActivityUtils utils) {
        return utils.contentView;
    }

    public static KeyboardListener getKeyboardListener(ActivityUtils utils) {
        return utils.keyboardListener;
    }

    public static boolean hasNavigationBar(ActivityUtils utils) {
        return utils.navigationBar;
    }

    public static void setKeyboardVisible(ActivityUtils utils, boolean visible) {
        utils.keyboardVisible = visible;
    }

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, which is read as "no
        // navigation bar".
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * The real size of the screen in pixels, navigation bar included: {width, height}.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no navigation-bar height resource.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
