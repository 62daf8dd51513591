/*
 * Draws a full-height bar over the current page's share of the width. When mFades is set, each
 * page change makes the paint fully opaque again and schedules fadeStart after FADE_DELAY
 * milliseconds, cancelling whatever was pending. Both fade tasks are built with this view and can
 * reach its public fields, including the shared mPaint.
 */
package com.veldato.module.common.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import app.indicator.UnderlineFadeOutTask;
import app.indicator.UnderlineFadeStartTask;
import app.indicator.UnderlinePageIndicatorSavedStateCreator;

/**
 * Page indicator showing a bar under the current page that fades out after a change.
 */
public class UnderlinePageIndicator extends PagerIndicatorView {

    private static final int FADE_DELAY = 300;

    public boolean mFades = true;
    public int mFadeBy = 17;
    public final Runnable mFadeRunnable = new UnderlineFadeOutTask(this);
    private final Runnable fadeStart = new UnderlineFadeStartTask(this);

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageSelected(int position) {
        // The superclass records the page and invalidates first, so the bar moves before the fade
        // is reset.
        super.onPageSelected(position);
        if (mFades) {
            mPaint.setAlpha(255);
            // Cancels a running fade and a pending start, so a quick run of page changes leaves
            // one 300 ms delay counted from the last change.
            removeCallbacks(mFadeRunnable);
            removeCallbacks(fadeStart);
            postDelayed(fadeStart, FADE_DELAY);
        }
    }

    @Override
    void drawPages(Canvas canvas, int count) {
        // Each page gets an equal share of the width: with a width of 300 and 3 pages, page 1
        // covers 100 to 200. onDraw guarantees that count is above zero.
        float width = getWidth() / (float) count;
        canvas.drawRect(mCurrentPage * width, 0, (mCurrentPage + 1) * width, getHeight(), mPaint);
    }

    @Override
    IndicatorState newState(Parcelable superState, int currentPage) {
        return new SavedState(superState, currentPage);
    }

    public static class SavedState extends IndicatorState {
        public static final Creator<SavedState> CREATOR = new UnderlinePageIndicatorSavedStateCreator();

        SavedState(Parcelable superState, int currentPage) {
            super(superState, currentPage);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
