/*
 * Handles a tap on the top channel strip of the media channel fragment. It scrolls the strip
 * toward the tapped view, selects that channel's page, then walks every channel to show the marker
 * on the tapped item and hide it on the others. Views are looked up by position in the strip's
 * layout manager.
 */
package app.home.callbacks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.article.adapter.MediaChannelAdapter;

import app.client.home.widget.helper.AdapterHelper;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.veldato.nanming.widget.NoParentInterceptRecycleView;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

public final class TopItemSelectListener implements MediaChannelAdapter.OnItemClickListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void onItemClick(View view, int pos) {
        // The strip is found through the fragment's root view, so the fragment's view must exist.
        AdapterHelper.scrollToView((NoParentInterceptRecycleView) fragment.getView().findViewById(R.id.mTopRecycleView), view);
        // The page switches before the markers change, so the markers follow the new selection.
        fragment.selectPager(pos);
        RecyclerView recyclerView = (NoParentInterceptRecycleView) fragment.getView().findViewById(R.id.mTopRecycleView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // num counts positions as the channel list is walked; the strip's positions are assumed to
        // match the list's order.
        Iterator iterator = fragment.getAllSubTypeList().iterator();
        int num = 0;
        Object item;
        // Show the marker only on the selected channel item
        while (iterator.hasNext()) {
            item = iterator.next();
            View find_view = null;
            // num only goes negative if the int counter wraps, and then the loop throws.
            if (num < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaSubscripChannelModel type = (MediaSubscripChannelModel) item;
            if (layoutManager != null) {
                // findViewByPosition returns null for items not laid out, so off-screen items are
                // skipped and keep their old marker state.
                find_view = layoutManager.findViewByPosition(num);
            }
            if (find_view != null) {
                View find_butten = find_view.findViewById(R.id.imageView5);
                // For example with pos 2, the item at 2 shows its marker and items 0, 1 and 3 hide
                // theirs, if they are on screen.
                if (num == pos) {
                    if (find_butten != null) {
                        // INVISIBLE below keeps the marker's layout space.
                        find_butten.setVisibility(View.VISIBLE);
                    }
                } else if (find_butten != null) {
                    find_butten.setVisibility(View.INVISIBLE);
                }
            }
            num++;
        }

    }

    public TopItemSelectListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
