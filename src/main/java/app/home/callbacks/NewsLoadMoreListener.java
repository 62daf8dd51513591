/*
 * Sends the news list's load-more gesture to NewsFragment.loadMore and ignores the RefreshLayout
 * that raised it.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.fragment.NewsFragment;

public class NewsLoadMoreListener implements OnLoadMoreListener {

    public NewsLoadMoreListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The fragment owns paging, so this listener holds no page counter.
        this.fragment.loadMore();
    }

    public final NewsFragment fragment;

}
