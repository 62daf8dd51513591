/*
 * Handles clicks on TabPageIndicator tabs: it moves the indicator's ViewPager to the clicked tab's
 * index and calls the reselect listener when that tab was already current.
 */
package app.indicator;

import android.view.View;

import com.veldato.module.common.lib.TabPageIndicator;

public class TabClickListener implements View.OnClickListener {
    public final TabPageIndicator indicator;

    public TabClickListener(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    public void onClick(View v) {
        // The cast throws ClassCastException unless this listener is only attached to TabView
        // instances.
        TabPageIndicator.TabView tabView = (TabPageIndicator.TabView) v;
        // The current item must be read before setCurrentItem, or the reselect check could never
        // tell old from new.
        final int oldSelected = indicator.mViewPager.getCurrentItem();
        final int newSelected = tabView.getIndex();
        indicator.mViewPager.setCurrentItem(newSelected);
        // clicking the already selected tab notifies the listener
        if (oldSelected == newSelected && indicator.mTabReselectedListener != null) {
            indicator.mTabReselectedListener.onTabReselected(newSelected);
        }
    }
}
