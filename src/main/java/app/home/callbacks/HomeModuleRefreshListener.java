/*
 * Forwards the pull-to-refresh gesture to the module fragment's refresh method; the RefreshLayout
 * argument goes unused.
 */
package app.home.callbacks;

import com.veldato.nanming.fragment.HomeModuleChannelFragment;

public class HomeModuleRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public HomeModuleRefreshListener(HomeModuleChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Reloading and clearing old data are left entirely to the fragment.
        this.fragment.refresh();
    }

    public final HomeModuleChannelFragment fragment;

}
