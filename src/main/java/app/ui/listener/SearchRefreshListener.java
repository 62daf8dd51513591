/*
 * Pull-to-refresh callback that reruns refresh() on the search activity. It uses whatever keyword
 * the activity currently holds, so the reload repeats the current search.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.veldato.nanming.activity.SearchActivity;

public class SearchRefreshListener implements OnRefreshListener {
    private final SearchActivity searchActivity;

    public SearchRefreshListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        searchActivity.refresh();
    }
}
