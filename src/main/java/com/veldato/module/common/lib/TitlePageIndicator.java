/*
 * Draws the current page's title centred in the view, using PagerIndicatorView for pager tracking
 * and state saving; the SavedState subclass carries the current page across a restart.
 */
package com.veldato.module.common.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import app.indicator.TitlePageIndicatorSavedStateCreator;

/**
 * Page indicator showing the current page's title.
 */
public class TitlePageIndicator extends PagerIndicatorView {

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawPages(Canvas canvas, int count) {
        // Asks the adapter for the title on every draw, so a changed title appears at the next
        // redraw. A null title draws nothing.
        CharSequence title = mViewPager.getAdapter().getPageTitle(mCurrentPage);
        if (title != null) {
            // The text size is half the view height and the baseline sits at 70% of it: in a
            // 40-pixel view, the text is 20 pixels with its baseline at y = 28.
            mPaint.setTextSize(getHeight() / 2f);
            mPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            canvas.drawText(title.toString(), getWidth() / 2f, getHeight() * 0.7f, mPaint);
        }
    }

    @Override
    IndicatorState newState(Parcelable superState, int currentPage) {
        return new SavedState(superState, currentPage);
    }

    public static class SavedState extends IndicatorState {
        public static final Creator<SavedState> CREATOR = new TitlePageIndicatorSavedStateCreator();

        SavedState(Parcelable superState, int currentPage) {
            super(superState, currentPage);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
