package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Load-more handler for the article list.
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void b(RefreshLayout it) {
        if (MediaConvergenceChannelFragment.isLastPage(fragment)) {
            ((SmartRefreshLayout) fragment.findCachedView(R.id.artcle_loadmore)).l(300);
            return;
        }
        // Requests the current page for all of the user's subscription ids.
        MediaConvergenceChannelFragment.getMPresenter4(fragment).loadSubArticle(MediaConvergenceChannelFragment.getPageNo(fragment), MediaConvergenceChannelFragment.getUserAllSubIds2(fragment));
    }

    public LoadMoreListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
