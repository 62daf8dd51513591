/*
 * Holds the logic the indicator views share. It registers itself as the pager's page-change
 * listener, keeps the selected page in mCurrentPage and redraws whenever that changes. onDraw
 * reads the page count from the pager's adapter and calls the subclass's drawPages only when the
 * count is above zero, so subclasses may divide by it. Saving goes through newState, so each
 * subclass writes its own SavedState type, and restoring reads the page back from the shared
 * IndicatorState fields.
 */
package com.veldato.module.common.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import app.indicator.IndicatorPageListener;

/**
 * Base of the page indicators drawn as one view: follows a ViewPager and keeps the current page
 * across a restart.
 */
abstract class PagerIndicatorView extends View implements IndicatorPageListener {

    public ViewPager mViewPager;
    public int mCurrentPage;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
    }

    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        pager.addOnPageChangeListener(this);
        // Reads the pager's current item at once, because onPageSelected reports only later
        // changes.
        mCurrentPage = pager.getCurrentItem();
        invalidate();
    }

    /**
     * Draws the indicator for count pages (at least one).
     */
    abstract void drawPages(Canvas canvas, int count);

    /**
     * The subclass's saved state holding the current page.
     */
    abstract IndicatorState newState(Parcelable superState, int currentPage);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A missing pager or adapter counts as zero pages, so nothing is drawn before setViewPager
        // is called or before the pager has an adapter.
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        if (count > 0) {
            drawPages(canvas, count);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return newState(super.onSaveInstanceState(), mCurrentPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the state this view produced through newState; any other Parcelable fails this
        // cast with a ClassCastException.
        IndicatorState saved = (IndicatorState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The restored page is not checked against the adapter's current count.
        mCurrentPage = saved.currentPage;
        requestLayout();
    }

    static class IndicatorState extends BaseSavedState {
        int currentPage;

        IndicatorState(Parcelable superState, int currentPage) {
            super(superState);
            this.currentPage = currentPage;
        }

        IndicatorState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Reads currentPage after the superclass fields, the same order in which writeToParcel
            // writes it.
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPage);
        }
    }
}
