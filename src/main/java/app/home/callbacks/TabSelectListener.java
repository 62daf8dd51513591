/*
 * Handles a tap on a channel tab. It scrolls the tab strip to the tapped view and loads the
 * matching pager. It then walks the fragment's channel list by position, showing the indicator dot
 * only on the tab at the tapped position and hiding it on the others.
 */
package app.home.callbacks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.article.adapter.MediaChannelAdapter;
import app.client.home.widget.helper.AdapterHelper;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.veldato.nanming.widget.NoParentInterceptRecycleView;

public final class TabSelectListener implements MediaChannelAdapter.OnItemClickListener {
    public final MediaConvergenceFragment fragment;

    public TabSelectListener(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View itemView, int position) {
        AdapterHelper.scrollToView((NoParentInterceptRecycleView) fragment.getView().findViewById(R.id.mTopRecycleView), itemView);
        fragment.loadPager(position);

        RecyclerView recyclerView = (NoParentInterceptRecycleView) fragment.getView().findViewById(R.id.mTopRecycleView);
        RecyclerView.LayoutManager viewLayoutManager;
        viewLayoutManager = recyclerView.getLayoutManager();

        // index follows the list position in step with the loop. For example, with three channels
        // and position 1, the dots at 0 and 2 are hidden and the dot at 1 is shown.
        int index = 0;

        // Show the indicator only on the selected tab
        for (Object item : fragment.getAllSubTypeList()) {
            int i = index;
            int i1 = i + 1;

            MediaSubscripChannelModel model = (MediaSubscripChannelModel) item;
            // A tab that is not laid out, or a null layout manager, yields no view. Such tabs are
            // skipped, and their dots keep their earlier state.
            View view = viewLayoutManager != null ? viewLayoutManager.findViewByPosition(index) : null;
            if (view != null) {
                View view2 = view.findViewById(R.id.item_media_indicate_point);
                if (index == position) {
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                } else if (view2 != null) {
                    view2.setVisibility(View.INVISIBLE);
                }
            }
            index = i1;
        }
    }
}
