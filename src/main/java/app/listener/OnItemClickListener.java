package app.listener;

import android.view.View;

/**
 * Told when an item of a paged grid is tapped.
 */
public interface OnItemClickListener<T> {

    /**
     * Receives the tapped view, its index in the adapter's data and the item at that index.
     */
    void onItemClick(View view, int position, T item);
}
