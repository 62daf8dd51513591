package app.client.home.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView helpers for the horizontal channel bars.
 */
public final class AdapterHelper {

    private AdapterHelper() {
    }

    /**
     * Smoothly scrolls the horizontal list so the given item view ends up centred.
     */
    public static void scrollToView(RecyclerView recyclerView, View itemView) {
        // Distance from the item's centre to the list's centre; a negative value scrolls left.
        // Example: left 500, width 100 and list 600 give 250.
        int offset = itemView.getLeft() + itemView.getWidth() / 2 - recyclerView.getWidth() / 2;
        recyclerView.smoothScrollBy(offset, 0);
    }
}
