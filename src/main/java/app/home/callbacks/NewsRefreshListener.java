/*
 * Sends the news list's pull-to-refresh gesture to NewsFragment.refresh and ignores the layout
 * argument.
 */
package app.home.callbacks;

import com.veldato.nanming.fragment.NewsFragment;

public class NewsRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    public NewsRefreshListener(NewsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Any clearing of data before reloading is left to the fragment.
        this.fragment.refresh();
    }

    public final NewsFragment fragment;

}
