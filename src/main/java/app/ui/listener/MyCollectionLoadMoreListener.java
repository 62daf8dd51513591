/*
 * Forwards the load-more gesture of the SmartRefresh layout to the collection activity's loadMore
 * method; the layout argument is not used.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.activity.MyCollecttionActivity;

public class MyCollectionLoadMoreListener implements OnLoadMoreListener {

    private final MyCollecttionActivity activity;

    public MyCollectionLoadMoreListener(MyCollecttionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadMore();
    }
}
