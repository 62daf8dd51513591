/*
 * Forwards the pull-to-refresh gesture of the SmartRefresh layout to the child demand activity's
 * refresh method; the layout argument is not used.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.veldato.nanming.activity.DemandChildActivity;

public class DemandChildRefreshListener implements OnRefreshListener {

    private final DemandChildActivity activity;

    public DemandChildRefreshListener(DemandChildActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.refresh();

    }
}
