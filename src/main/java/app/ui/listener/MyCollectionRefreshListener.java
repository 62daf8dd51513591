/*
 * Forwards the pull-to-refresh gesture of the SmartRefresh layout to the collection activity's
 * refresh method; the layout argument is not used.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.veldato.nanming.activity.MyCollecttionActivity;

public class MyCollectionRefreshListener implements OnRefreshListener {

    private final MyCollecttionActivity activity;

    public MyCollectionRefreshListener(MyCollecttionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.refresh();
    }
}
