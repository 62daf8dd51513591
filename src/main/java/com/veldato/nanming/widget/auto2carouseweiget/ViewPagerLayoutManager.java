/*
 * Lays adapter items out along one axis as pages centred on a pixel scroll offset, and turns
 * scroll deltas into changes of that offset. onLayoutChildren measures the first item to fix the
 * page interval. Both layout and scrolling call layoutItems, which scraps all children and re-adds
 * the pages within reach of the centre, handing each one's distance to setItemViewProperty. The
 * offset is clamped to the first and last page unless infinite mode wraps page numbers onto
 * adapter positions. When scrolling goes idle, the offset decides which page is reported as
 * selected.
 */
package com.veldato.nanming.widget.auto2carouseweiget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView.LayoutManager that lays items out in one row (or column) like pages: the item at
 * the current scroll offset sits in the centre and its neighbours follow at a fixed interval (item
 * size plus itemSpace). With setInfinite(true) the items repeat endlessly in both directions.
 * Subclasses give items a look that depends on their distance from the centre.
 */
public class ViewPagerLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Page events: the scroll state of the RecyclerView, and the page centred once scrolling
     * stopped.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    protected final Context context;
    protected final int orientation;
    protected int itemSpace;
    /**
     * This is the size of the first item, measured in each onLayoutChildren; every page is assumed
     * to share it when the interval is computed.
     */
    protected int itemWidth;
    protected int itemHeight;
    /** Scroll position in pixels; page n is centred at n * interval. */
    protected float offset;
    protected boolean infinite;
    /** How many items at most are laid out around the centre one; 0 or less means all that fit. */
    protected int maxVisibleItemCount;
    /**
     * Holds the last position passed to onPageSelected. It starts at -1 so the first idle state
     * always reports, and it is reset when the adapter changes.
     */
    private int selectedPosition = -1;
    private OnPageChangeListener onPageChangeListener;

    public ViewPagerLayoutManager(Context context, int itemSpace, int orientation) {
        this.context = context;
        this.itemSpace = itemSpace;
        this.orientation = orientation;
    }

    public void setInfinite(boolean infinite) {
        if (this.infinite == infinite) {
            return;
        }
        this.infinite = infinite;
        requestLayout();
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        this.maxVisibleItemCount = maxVisibleItemCount;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views go back to the recycler and the offset restarts at page 0,
        // since there is no item to measure.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Item 0 is measured only to learn the page size. It is scrapped again right after, so
        // layoutItems can reuse it from the scrap.
        View scrap = recycler.getViewForPosition(0);
        addView(scrap);
        measureChildWithMargins(scrap, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(scrap);
        itemHeight = getDecoratedMeasuredHeight(scrap);
        detachAndScrapView(scrap, recycler);
        // Re-clamps the offset, which may lie past the last page after items were removed or after
        // scrollToPosition set it out of range.
        if (!infinite) {
            offset = Math.max(0, Math.min(offset, getMaxOffset()));
        }
        layoutItems(recycler);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        offset = 0;
        selectedPosition = -1;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        float target = offset + delta;
        if (!infinite) {
            target = Math.max(0, Math.min(target, getMaxOffset()));
        }
        // Only the rounded distance is added, so the offset stays in step with the whole pixels
        // reported back to RecyclerView. Returning less than delta tells RecyclerView that an end
        // was hit. Example: at offset 0 with delta -30 and infinite off, the target clamps to 0
        // and 0 is consumed.
        int consumed = Math.round(target - offset);
        offset += consumed;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position * getInterval();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The distance goes through RecyclerView.smoothScrollBy, so the animation arrives here as
        // ordinary scrollBy calls.
        int delta = getOffsetToPosition(position);
        if (orientation == HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int position = getCurrentPosition();
            // Only a change of centred position is reported, so settling back on the same page
            // stays silent.
            if (position != selectedPosition) {
                selectedPosition = position;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }
        }
    }

    /**
     * The adapter position of the item nearest the centre.
     */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        // Rounding picks the nearest page, and the double modulo maps negative pages from infinite
        // mode into 0..count-1. Example: with count 5, interval 100 and offset -180, the page is
        // -2 and the position is 3.
        int page = Math.round(offset / getInterval());
        return ((page % count) + count) % count;
    }

    /**
     * Pixels to scroll so that the given adapter position is centred; in infinite mode the
     * nearer copy of it is taken.
     */
    public int getOffsetToPosition(int position) {
        int count = getItemCount();
        float interval = getInterval();
        if (count == 0) {
            return 0;
        }
        if (!infinite) {
            position = Math.max(0, Math.min(position, count - 1));
            return Math.round(position * interval - offset);
        }
        int page = Math.round(offset / interval);
        int current = ((page % count) + count) % count;
        // Counts the forward steps from the current position in 0..count-1, then takes the
        // backward route when it is shorter. Example: with count 5 and current 4, reaching 0 is
        // +1, reaching 1 is +2, and reaching 2 gives 3 > 2, so the result is -2.
        int steps = ((position - current) % count + count) % count;
        if (steps > count / 2) {
            steps -= count;
        }
        return Math.round((page + steps) * interval - offset);
    }

    protected float getInterval() {
        int size = orientation == HORIZONTAL ? itemWidth : itemHeight;
        // Kept at least 1, so the divisions by the interval never divide by zero, even before any
        // item has been measured.
        return Math.max(1, size + itemSpace);
    }

    private float getMaxOffset() {
        return (getItemCount() - 1) * getInterval();
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // All children are scrapped and re-added on every pass. Views on the wanted pages are
        // reused from the scrap, and the rest are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float interval = getInterval();
        int parentSize = orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int itemSize = orientation == HORIZONTAL ? itemWidth : itemHeight;
        int centerPage = Math.round(offset / interval);
        // This is the number of pages needed on each side to cover half the parent plus one item.
        // Example: parent 1080, item 800, space 20 give interval 820, and ceil((540 + 800) / 820)
        // = 2.
        int reach = (int) Math.ceil((parentSize / 2f + itemSize) / interval);
        if (maxVisibleItemCount > 0) {
            // The cap is split evenly on either side: a cap of 1 lays out only the centre item,
            // and caps of 4 or 5 both give 2 per side.
            reach = Math.min(reach, maxVisibleItemCount / 2);
        }
        // Farthest items first, the centred one last, so the centre item is drawn on top.
        for (int distance = reach; distance >= 0; distance--) {
            layoutPage(recycler, centerPage - distance, count, interval, parentSize);
            if (distance != 0) {
                layoutPage(recycler, centerPage + distance, count, interval, parentSize);
            }
        }
        // The scrap list is copied first because recycleView removes each holder from the list
        // being iterated.
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void layoutPage(RecyclerView.Recycler recycler, int page, int count, float interval, int parentSize) {
        int position = page;
        // Infinite mode wraps any page onto an adapter position. Otherwise, pages before the first
        // item or after the last one are left empty.
        if (infinite) {
            position = ((page % count) + count) % count;
        } else if (page < 0 || page >= count) {
            return;
        }
        // The signed distance in pixels of this page's centre from the parent's centre.
        float targetOffset = page * interval - offset;
        View view = recycler.getViewForPosition(position);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        int left;
        int top;
        // The item is centred on the scroll axis and shifted by its distance, and centred across
        // it. Example: with parent 1080, width 800 and distance 820, left = padding + 140 + 820.
        if (orientation == HORIZONTAL) {
            left = getPaddingLeft() + Math.round((parentSize - width) / 2f + targetOffset);
            top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        } else {
            left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            top = getPaddingTop() + Math.round((parentSize - height) / 2f + targetOffset);
        }
        layoutDecoratedWithMargins(view, left, top, left + width, top + height);
        setItemViewProperty(view, targetOffset);
    }

    /**
     * Styles an item by its distance in pixels from the centre (negative = before it). The base
     * class shows every item as it is.
     */
    protected void setItemViewProperty(View itemView, float targetOffset) {
    }
}
