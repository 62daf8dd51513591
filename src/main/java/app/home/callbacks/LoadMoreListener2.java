/*
 * Responds to a load-more gesture on the article list. On the last page it ends the loading
 * footer. Otherwise it asks the fragment's presenter for the next page of articles for the user's
 * subscription ids.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LoadMoreListener2 implements OnLoadMoreListener {
    public final MediaConvergenceFragment fragment;

    public LoadMoreListener2(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshlayout) {
        // No request is sent on the last page, so the footer must be closed here or it keeps
        // spinning. The argument delays the close by 300 ms.
        if (fragment.isLastPage()) {
            ((SmartRefreshLayout) fragment.getView().findViewById(R.id.artcle_loadmore)).finishLoadMore(300);
        } else {
            fragment.getMPresenter().subscribeArticles(fragment.getPageNo(), fragment.getUserAllSubIds());
        }
    }
}
