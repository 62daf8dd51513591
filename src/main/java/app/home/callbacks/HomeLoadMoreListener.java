/*
 * SmartRefreshLayout load-more hook that forwards each load-more event to the fragment's
 * loadMore(); the RefreshLayout argument is ignored.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.fragment.HomeCombineFragment;

public class HomeLoadMoreListener implements OnLoadMoreListener {
    private final HomeCombineFragment fragment;

    public HomeLoadMoreListener(HomeCombineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout p0) {
        fragment.loadMore();
    }
}
