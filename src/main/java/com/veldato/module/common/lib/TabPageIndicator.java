/*
 * Builds a TabView for each adapter page inside a LinearLayout held by this horizontal scroll
 * view, titles each tab with its page title, and keeps the tabs' selected flags in step with the
 * pager. setViewPager wires the pager, rebuilds the tabs and marks the current page. After that,
 * every page change reaches onPageSelected, which reselects the tabs and posts a runnable,
 * replacing any pending one, to scroll to the chosen tab. Taps on all the tabs go to one shared
 * TabClickListener, and each tab keeps its page position in getIndex.
 */
package com.veldato.module.common.lib;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.indicator.IndicatorPageListener;
import app.indicator.TabClickListener;
import app.indicator.TabScrollRunnable;

/**
 * A row of tabs titled from a ViewPager's page titles; a tap selects the page, and a tap on the
 * selected tab is reported as a reselection.
 */
public class TabPageIndicator extends HorizontalScrollView implements IndicatorPageListener {

    /**
     * Told when the tab of the current page is tapped again.
     */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final LinearLayout tabLayout;
    public ViewPager mViewPager;
    public OnTabReselectedListener mTabReselectedListener;
    public Runnable mTabSelector;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout);
    }

    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        pager.addOnPageChangeListener(this);
        // Clears the tabs built for an earlier pager, so a second call replaces them instead of
        // appending a second set.
        tabLayout.removeAllViews();
        TabClickListener clickListener = new TabClickListener(this);
        // Needs the pager to have an adapter already; the tab count is fixed at the adapter's
        // count when this runs.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TabView tab = new TabView(getContext(), i);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(clickListener);
            tabLayout.addView(tab);
        }
        // Called directly because registering the listener does not report the page that is
        // already showing.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == position);
        }
        // Skips scrolling when the position has no tab, for example when the adapter grew after
        // the tabs were built.
        if (position < tabLayout.getChildCount()) {
            if (mTabSelector != null) {
                // Drops a scroll still waiting from an earlier selection, so only the latest page
                // is scrolled to.
                removeCallbacks(mTabSelector);
            }
            mTabSelector = new TabScrollRunnable(this, tabLayout.getChildAt(position));
            // Posting defers the scroll to a later turn of the UI thread's message queue instead
            // of running it inside this call.
            post(mTabSelector);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public static class TabView extends TextView {
        private final int index;

        public TabView(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            setPadding(24, 12, 24, 12);
        }

        public int getIndex() {
            return index;
        }
    }
}
