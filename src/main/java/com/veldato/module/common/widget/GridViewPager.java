/*
 * Splits a GridPagerAdapter's data list into pages of PAGE_SIZE items and shows each page as a
 * four-column GridLayout of inflated item views. setGVPAdapter stores the grid adapter and
 * installs the private PagesAdapter, whose getCount and instantiateItem read the grid adapter's
 * data on each call; buildPage inflates, binds and wires clicks for one page's slice of the data.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild its
 * pages from the current data.
 */
package com.veldato.module.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import app.common.widget.GridPagerAdapter;

/**
 * Pages of a grid (four columns, two rows a page) built from a GridPagerAdapter's items.
 */
public class GridViewPager extends ViewPager {

    private static final int COLUMNS = 4;
    /**
     * Eight items per page: four columns times two rows.
     */
    private static final int PAGE_SIZE = COLUMNS * 2;

    private GridPagerAdapter<?> gridAdapter;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setGVPAdapter(GridPagerAdapter<T> adapter) {
        this.gridAdapter = adapter;
        // Each call installs a fresh PagesAdapter around the new grid adapter.
        setAdapter(new PagesAdapter());
    }

    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private <T> View buildPage(ViewGroup container, GridPagerAdapter<T> adapter, int page) {
        GridLayout grid = new GridLayout(container.getContext());
        grid.setColumnCount(COLUMNS);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Each column is a quarter of the container's width, so 1080 gives 270; before layout the
        // width is 0 and items wrap their content instead.
        int width = container.getWidth() > 0 ? container.getWidth() / COLUMNS : LayoutParams.WRAP_CONTENT;
        // The end is clamped to the data size: with 11 items, page 1 covers positions 8 to 10.
        int end = Math.min(adapter.data.size(), (page + 1) * PAGE_SIZE);
        for (int position = page * PAGE_SIZE; position < end; position++) {
            final T item = adapter.data.get(position);
            // The click listener receives the position in the whole data list, not the position
            // within the page.
            final int index = position;
            View view = inflater.inflate(adapter.itemLayout, grid, false);
            adapter.bindView(view, position, item);
            view.setOnClickListener(v -> {
                // The listener is read at click time, so one set after the page was built is still
                // used.
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener.onItemClick(v, index, item);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            grid.addView(view, params);
        }
        return grid;
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Rounds up: 0 items give 0 pages, 8 items give 1 page, and 9 items give 2 pages.
            return gridAdapter == null ? 0 : (gridAdapter.data.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = buildPage(container, gridAdapter, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys and
            // rebuilds all of them.
            return POSITION_NONE;
        }
    }
}
