/*
 * Network callback for search results. A non-empty response is parsed as a list of articles,
 * stored on the activity and handed to the result adapter. The screen then shows either the
 * content or the no-result empty state. An empty response goes straight to that empty state, and a
 * failure shows the offline view.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.SearchActivity;

import java.util.List;

public class SearchResultLoadListener implements DisposeDataListener {
    private final SearchActivity searchActivity;

    public SearchResultLoadListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onFailure(String reasonObj) {
        searchActivity.showOffLine();
    }

    @Override
    public void onSuccess(String responseObj) {
        Gson gson = new Gson();

        if (!TextUtils.isEmpty(responseObj)) {
            // articles is replaced, not appended, so each successful response shows only its own
            // results.
            searchActivity.articles = (List) gson.fromJson(responseObj, new ArticleListTypeToken(this).getType());
            SearchActivity.getResultAdapter(searchActivity).setArticles(searchActivity.articles);
            SearchActivity.getResultAdapter(searchActivity).notifyDataSetChanged();

            // Reads the adapter count after setArticles, so a parsed empty list also shows the empty
            // state.
            if (SearchActivity.getResultAdapter(searchActivity).getItemCount() == 0) {
                searchActivity.showEmpty(R.string.no_search_result, R.mipmap.icon_searsh_no_content);
            } else {
                searchActivity.showContent();
            }
        } else {
            searchActivity.showEmpty(R.string.no_search_result, R.mipmap.icon_searsh_no_content);
        }
    }
}
