/*
 * Forwards each newly selected ViewPager page to the fragment's setSelectedTab; scroll progress
 * and scroll state changes are ignored.
 */
package com.app.main.listener;

import android.support.v4.view.ViewPager;

import com.veldato.nanming.fragment.HomeListLikeFragment;

/**
 * Keeps the enlarged tab title in step with the page swiped to.
 */
public class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
    private final HomeListLikeFragment fragment;

    public ChannelPageChangeListener(HomeListLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position passes unchanged, so tab indexes must match page indexes.
        fragment.setSelectedTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
