package app.common.widget;

import android.view.View;

import java.util.List;

import app.listener.OnItemClickListener;

/**
 * Items of a GridViewPager: each is inflated from one item layout and bound by the subclass.
 */
public abstract class GridPagerAdapter<T> {

    public final int itemLayout;
    public final List<T> data;
    /**
     * Null until setOnItemClickListener is called.
     */
    public OnItemClickListener<T> onItemClickListener;

    public GridPagerAdapter(int itemLayout, List<T> data) {
        this.itemLayout = itemLayout;
        // The list is stored as passed, not copied, so the caller's later changes reach the
        // adapter.
        this.data = data;
    }

    /**
     * Subclasses fill one inflated item view; position indexes data.
     */
    public abstract void bindView(View view, int position, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }
}
