/*
 * Close button handler whose only action is finishing the search activity, the same as
 * SearchBackListener.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.SearchActivity;

public class SearchCloseListener implements View.OnClickListener {
    private final SearchActivity searchActivity;

    public SearchCloseListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        searchActivity.finish();
    }
}
