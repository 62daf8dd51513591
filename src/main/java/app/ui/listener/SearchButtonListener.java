/*
 * Search button handler that takes the trimmed text of the search box as the keyword and calls
 * refresh(). Blank or whitespace-only input instead shows a toast asking for search text and
 * leaves the previous keyword unchanged.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.SearchActivity;

public class SearchButtonListener implements View.OnClickListener {
    private final SearchActivity searchActivity;

    public SearchButtonListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        //搜索
        String keyword = SearchActivity.getSearchView(searchActivity).et_search.getText().toString().trim();
        if ("".equals(keyword)) {
            searchActivity.toast("请输入查找内容！");
        } else {
            searchActivity.keyword = keyword;
            searchActivity.refresh();
        }
    }
}
