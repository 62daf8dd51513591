/*
 * Handles the pull-to-load-more gesture for the media channel article list. It either closes the
 * footer at once or asks the presenter for the next page.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout it) {
        // On the last page there is nothing to fetch, so the footer is closed after a 300 ms delay
        // to end the gesture.
        if (fragment.isLastPage()) {
            ((SmartRefreshLayout) fragment.getView().findViewById(R.id.artcle_loadmore)).finishLoadMore(300);
            return;
        }
        // Otherwise the presenter loads the current page number for every subscription id the user
        // holds.
        fragment.getMPresenter().loadSubArticle(fragment.getPageNo(), fragment.getUserAllSubIds());
    }

    public LoadMoreListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
