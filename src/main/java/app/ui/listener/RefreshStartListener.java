/*
 * Shared SmartRefreshLayout refresh listener that finishes the refresh immediately, so a
 * pull-to-refresh ends without fetching anything here.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class RefreshStartListener implements OnRefreshListener {
    public static final RefreshStartListener INSTANCE = new RefreshStartListener();

    public RefreshStartListener() {
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }
}
