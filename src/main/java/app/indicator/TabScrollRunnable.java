/*
 * Scrolls a TabPageIndicator so the given tab view sits centred, then clears the indicator's
 * mTabSelector field; it is meant to run as a Runnable.
 */
package app.indicator;

import android.view.View;

import com.veldato.module.common.lib.TabPageIndicator;

public class TabScrollRunnable implements Runnable {

    public final View tabView;
    public final TabPageIndicator indicator;

    public TabScrollRunnable(TabPageIndicator indicator, View tabView) {
        this.indicator = indicator;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        // scroll so that the selected tab is centred
        final int scrollPos = tabView.getLeft() - (indicator.getWidth() -
                tabView.getWidth()) / 2;
        // For example, tab left 500, indicator width 600 and tab width 200 give 500 - (600 - 200)
        // / 2 = 300.
        indicator.smoothScrollTo(scrollPos, 0);
        indicator.mTabSelector = null;
    }
}
