package app.home.callbacks;

import c.o.a.b.a.h_2;
import c.o.a.b.g.a_2;

import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Load-more handler: on the last page it only finishes the load animation, otherwise it fetches
 * the next page of subscribed articles.
 */
public final class LoadMoreListener2 implements a_2 {
    public final MediaConvergenceFragment fragment;

    public LoadMoreListener2(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(h_2 refreshlayout) {
        if (MediaConvergenceFragment.isLastPage(fragment)) {
            ((SmartRefreshLayout) fragment.findView(R.id.artcle_loadmore)).l(300);
        } else {
            MediaConvergenceFragment.getPresenter(fragment).subscribeArticles(MediaConvergenceFragment.getPageNo(fragment), MediaConvergenceFragment.getUserSubIds(fragment));
        }
    }
}
