/*
 * Pull-to-refresh hook for SmartRefreshLayout that forwards every refresh gesture to the
 * fragment's refresh(), ignoring the RefreshLayout it receives.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.veldato.nanming.fragment.HomeCombineFragment;

public class HomeRefreshListener implements OnRefreshListener {
    private final HomeCombineFragment fragment;

    public HomeRefreshListener(HomeCombineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout p0) {
        fragment.refresh();
    }
}
