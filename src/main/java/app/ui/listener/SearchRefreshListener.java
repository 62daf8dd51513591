package app.ui.listener;

import c.o.a.b.a.h_2;
import c.o.a.b.g.c_2;

import com.veldato.nanming.activity.SearchActivity;

/**
 * A pull-to-refresh on the search screen reruns the current search.
 */
public class SearchRefreshListener implements c_2 {
    private final SearchActivity searchActivity;

    public SearchRefreshListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void a(h_2 refreshLayout) {
        searchActivity.refresh();
    }
}
