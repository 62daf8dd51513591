/*
 * Routes the pull-to-refresh gesture to HomeXiuwenFragment.refresh without using the RefreshLayout
 * argument.
 */
package app.home.callbacks;

import com.veldato.nanming.fragment.HomeXiuwenFragment;

public class HomeXiuwenRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public HomeXiuwenRefreshListener(HomeXiuwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Any clearing of data before reloading is left to the fragment's refresh method.
        this.fragment.refresh();
    }

    public final HomeXiuwenFragment fragment;

}
