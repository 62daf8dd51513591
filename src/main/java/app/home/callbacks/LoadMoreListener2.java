package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Load-more handler: on the last page it only finishes the load animation, otherwise it fetches
 * the next page of subscribed articles.
 */
public final class LoadMoreListener2 implements OnLoadMoreListener {
    public final MediaConvergenceFragment fragment;

    public LoadMoreListener2(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(RefreshLayout refreshlayout) {
        if (MediaConvergenceFragment.isLastPage(fragment)) {
            ((SmartRefreshLayout) fragment.findView(R.id.artcle_loadmore)).l(300);
        } else {
            MediaConvergenceFragment.getPresenter(fragment).subscribeArticles(MediaConvergenceFragment.getPageNo(fragment), MediaConvergenceFragment.getUserSubIds(fragment));
        }
    }
}
