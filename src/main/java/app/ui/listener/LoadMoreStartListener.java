/*
 * Shared SmartRefreshLayout load-more listener that finishes the load-more state right away, so
 * pulling up fetches nothing here.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreStartListener implements OnLoadMoreListener {
    public static final LoadMoreStartListener INSTANCE = new LoadMoreStartListener();

    public LoadMoreStartListener() {
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        it.finishLoadMore();
    }
}
