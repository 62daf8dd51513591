/*
 * getItemOffsets reserves dividerSize pixels beside each item. onDraw calls it again for every
 * visible child and fills exactly that space with the divider drawable, so the space and the lines
 * always agree. A GridLayoutManager is checked first and so gets the grid rules, although it is
 * also a LinearLayoutManager. The linear direction comes from a LinearLayoutManager itself, or
 * otherwise from the orientation passed in.
 */
package com.veldato.nanming.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines for linear and grid RecyclerViews. In a grid every cell gets a line on its right
 * (except the last column) and below it (except the last row); in a linear list every item but the
 * last gets one after it, in the list's orientation.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used only when the layout manager is not a LinearLayoutManager.
     */
    private final int orientation;
    private final int dividerSize;
    private final Drawable divider;

    /**
     * @param orientation  LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0) for linear lists
     * @param dividerSize  line thickness in pixels
     * @param dividerColor line colour
     */
    public GridDividerDecoration(Context context, int orientation, int dividerSize, @ColorInt int dividerColor) {
        this(context, orientation, dividerSize, new ColorDrawable(dividerColor));
    }

    public GridDividerDecoration(Context context, int orientation, int dividerSize, Drawable divider) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A view with no adapter position, such as one being removed, gets no space.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // With 3 spans and 7 items, positions 2 and 5 end a column; rows = (7 + 2) / 3 = 3, so
            // only position 6 (6 / 3 = 2) lies in the last row. The maths assumes every item takes
            // one span.
            boolean lastColumn = (position + 1) % spanCount == 0;
            int rows = (count + spanCount - 1) / spanCount;
            boolean lastRow = position / spanCount == rows - 1;
            outRect.set(0, 0, lastColumn ? 0 : dividerSize, lastRow ? 0 : dividerSize);
        } else if (position < count - 1) {
            if (isVertical(layoutManager)) {
                outRect.set(0, 0, 0, dividerSize);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean grid = layoutManager instanceof GridLayoutManager;
        boolean vertical = isVertical(layoutManager);
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Cleared each time because getItemOffsets leaves the rect untouched on its early
            // return and for the last item.
            offsets.setEmpty();
            getItemOffsets(offsets, child, parent, state);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The child's margins are added so the line is drawn outside them.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (offsets.bottom > 0 && (grid || vertical)) {
                // The bottom line is stretched by the right offset to fill the corner where a
                // grid's lines cross.
                divider.setBounds(left, bottom, right + offsets.right, bottom + offsets.bottom);
                divider.draw(c);
            }
            if (offsets.right > 0 && (grid || !vertical)) {
                divider.setBounds(right, top, right + offsets.right, bottom);
                divider.draw(c);
            }
        }
    }

    private boolean isVertical(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        // Without a LinearLayoutManager the constructor's orientation decides.
        return orientation == LinearLayoutManager.VERTICAL;
    }
}
