/*
 * Back button handler whose only action is finishing the search activity, the same as
 * SearchCloseListener.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.SearchActivity;

public class SearchBackListener implements View.OnClickListener {
    private final SearchActivity searchActivity;

    public SearchBackListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        searchActivity.finish();
    }
}
