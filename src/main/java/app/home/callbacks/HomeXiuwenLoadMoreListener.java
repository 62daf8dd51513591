/*
 * Routes the load-more gesture of the xiuwen refresh layout to HomeXiuwenFragment.loadMore and
 * ignores the layout argument.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.fragment.HomeXiuwenFragment;

public class HomeXiuwenLoadMoreListener implements OnLoadMoreListener {
    public HomeXiuwenLoadMoreListener(HomeXiuwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Paging state and request tags live in the fragment, not in this listener.
        this.fragment.loadMore();
    }

    public final HomeXiuwenFragment fragment;

}
