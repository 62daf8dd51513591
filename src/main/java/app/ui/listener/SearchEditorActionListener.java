/*
 * Keyboard action handler for the search box that handles only the IME search action. That action
 * stores the trimmed text as the keyword and calls refresh(). Any other action returns false, so
 * the editor's default handling still runs.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.veldato.nanming.activity.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchActivity searchActivity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索
            String keyword = SearchActivity.getSearchView(searchActivity).et_search.getText().toString().trim();
            // An empty keyword is stored without the button's prompt; refresh() then sends no search.
            searchActivity.keyword = keyword;
            searchActivity.refresh();
            // Returning true marks the search action as consumed by this listener.
            return true;
        }
        return false;
    }
}
