/*
 * Draws the page dots for the PagerIndicatorView base and supplies the saved state that keeps the
 * current page across restarts.
 */
package com.veldato.module.common.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import app.indicator.CirclePageIndicatorSavedStateCreator;

/**
 * Page indicator showing a dot for each page, the current one filled.
 */
public class CirclePageIndicator extends PagerIndicatorView {

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawPages(Canvas canvas, int count) {
        // With height 40, width 200 and 3 pages: radius 10, centers 30 apart, the first at (200 -
        // 60) / 2 = 70, so dots sit at 70, 100 and 130; a single dot sits at the middle.
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setStyle(i == mCurrentPage ? android.graphics.Paint.Style.FILL : android.graphics.Paint.Style.STROKE);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, mPaint);
        }
    }

    @Override
    IndicatorState newState(Parcelable superState, int currentPage) {
        return new SavedState(superState, currentPage);
    }

    public static class SavedState extends IndicatorState {
        /**
         * Parcelable requires a static CREATOR; the Parcel constructor reads the state back.
         */
        public static final Creator<SavedState> CREATOR = new CirclePageIndicatorSavedStateCreator();

        SavedState(Parcelable superState, int currentPage) {
            super(superState, currentPage);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
