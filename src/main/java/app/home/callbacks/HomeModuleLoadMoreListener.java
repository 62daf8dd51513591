/*
 * Forwards the refresh layout's load-more gesture to the module fragment's loadMore method and
 * ignores the layout argument.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.fragment.HomeModuleChannelFragment;

public class HomeModuleLoadMoreListener implements OnLoadMoreListener {
    public HomeModuleLoadMoreListener(HomeModuleChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The fragment decides what the next page is, so this listener keeps no paging state.
        this.fragment.loadMore();
    }

    public final HomeModuleChannelFragment fragment;

}
