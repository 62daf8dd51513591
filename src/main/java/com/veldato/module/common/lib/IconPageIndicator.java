/*
 * Keeps a horizontally scrolling row of icons in step with a ViewPager. setViewPager registers
 * this view as the pager's listener and builds one ImageView per adapter page; onPageSelected then
 * marks the matching icon and posts a scroll toward it.
 */
package com.veldato.module.common.lib;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.indicator.IconPagerAdapter;
import app.indicator.IconScrollRunnable;
import app.indicator.IndicatorPageListener;

/**
 * A row of icons, one for each page of a ViewPager whose adapter is an IconPagerAdapter; the
 * current page's icon is selected and scrolled to the middle.
 */
public class IconPageIndicator extends HorizontalScrollView implements IndicatorPageListener {

    private final LinearLayout iconsLayout;
    public ViewPager mViewPager;
    public Runnable mIconSelector;

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A HorizontalScrollView holds a single child, so every icon goes into this one
        // LinearLayout.
        iconsLayout = new LinearLayout(context);
        addView(iconsLayout);
    }

    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        pager.addOnPageChangeListener(this);
        iconsLayout.removeAllViews();
        // A pager whose adapter is not an IconPagerAdapter fails here with a ClassCastException.
        IconPagerAdapter adapter = (IconPagerAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(adapter.getIconResId(i));
            iconsLayout.addView(icon);
        }
        // Marks the pager's current page at once rather than waiting for the next swipe.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < iconsLayout.getChildCount(); i++) {
            iconsLayout.getChildAt(i).setSelected(i == position);
        }
        // A position past the last icon only clears the selection.
        if (position < iconsLayout.getChildCount()) {
            View icon = iconsLayout.getChildAt(position);
            if (mIconSelector != null) {
                // Dropping the pending scroll makes fast page changes end at the last selected
                // icon only.
                removeCallbacks(mIconSelector);
            }
            mIconSelector = new IconScrollRunnable(this, icon);
            post(mIconSelector);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
