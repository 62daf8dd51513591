/*
 * Scrolls an IconPageIndicator so the given icon view sits centred in it, then clears the
 * indicator's mIconSelector field; it is meant to run as a Runnable.
 */
package app.indicator;

import android.view.View;

import com.veldato.module.common.lib.IconPageIndicator;

public class IconScrollRunnable implements Runnable {

    public final View tabView;
    public final IconPageIndicator indicator;

    public IconScrollRunnable(IconPageIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        // scroll so that the selected view is centred
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() -
                tabView.getWidth()) / 2;
        // For example, tab left 300, indicator width 400 and tab width 100 give 300 - (400 - 100)
        // / 2 = 150.
        indicator.smoothScrollTo(scrollPos, 0);
        indicator.mIconSelector = null;
    }
}
