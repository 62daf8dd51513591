/*
 * Click listener for SlidingTabLayout tabs that moves the ViewPager to the clicked tab and tells
 * the layout's listener whether it was a select or a reselect.
 */
package ui.tabs.listeners;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public class SlidingTabClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;

    public SlidingTabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override public void onClick(View v) {
        // The position is the view's index in the tab container; -1 means the view is not a child
        // there, and the click is ignored.
        int position = tabLayout.mTabsContainer.indexOfChild(v);
        if (position != -1) {
            if (tabLayout.mViewPager.getCurrentItem() != position) {
                // Snap mode jumps to the page without smooth scrolling.
                if (tabLayout.mSnapOnTabClick) {
                    tabLayout.mViewPager.setCurrentItem(position, false);
                } else {
                    tabLayout.mViewPager.setCurrentItem(position);
                }
                if (tabLayout.mListener != null) {
                    tabLayout.mListener.onTabSelect(position);
                }
            } else {
                if (tabLayout.mListener != null) {
                    tabLayout.mListener.onTabReselect(position);
                }
            }
        }
    }
}
