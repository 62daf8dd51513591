package app.home.callbacks;

import c.o.a.b.a.h_2;

import c.o.a.b.g.a_2;

import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Load-more handler for the article list.
 */
public final class LoadMoreListener implements a_2 {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void b(h_2 it) {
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
