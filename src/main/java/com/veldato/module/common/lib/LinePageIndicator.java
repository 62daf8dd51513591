/*
 * Draws a short horizontal bar for each page of the pager, with the current page's bar opaque and
 * the others faint. Pager tracking and state saving come from PagerIndicatorView, and the
 * SavedState subclass carries the current page across a restart.
 */
package com.veldato.module.common.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import app.indicator.LinePageIndicatorSavedStateCreator;

/**
 * Page indicator showing a short line for each page, the current one highlighted.
 */
public class LinePageIndicator extends PagerIndicatorView {

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawPages(Canvas canvas, int count) {
        // Splits the width into twice as many slots as there are pages, giving one slot to each
        // bar and one to the gap beside it; with a width of 400 and 4 pages, each slot is 50.
        float width = getWidth() / (count * 2f);
        for (int i = 0; i < count; i++) {
            mPaint.setAlpha(i == mCurrentPage ? 255 : 90);
            // Half a slot of margin, then two slots per page: in the 400-wide example, page 1's
            // bar starts at 25 + 100 = 125 and ends at 175.
            float left = width / 2 + i * width * 2;
            // The bar is 4 pixels tall and centred vertically.
            canvas.drawRect(left, getHeight() / 2f - 2, left + width, getHeight() / 2f + 2, mPaint);
        }
    }

    @Override
    IndicatorState newState(Parcelable superState, int currentPage) {
        return new SavedState(superState, currentPage);
    }

    public static class SavedState extends IndicatorState {
        public static final Creator<SavedState> CREATOR = new LinePageIndicatorSavedStateCreator();

        SavedState(Parcelable superState, int currentPage) {
            super(superState, currentPage);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
