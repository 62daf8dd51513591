/*
 * Gson type token for a list of Article. Subclassing TypeToken keeps the generic List<Article>
 * type past erasure, so getType() can be passed to fromJson.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.Article;

import java.util.List;

public class ArticleListTypeToken extends TypeToken<List<Article>> {
    private final SearchResultLoadListener searchResultLoadListener;

    public ArticleListTypeToken(SearchResultLoadListener searchResultLoadListener) {
        this.searchResultLoadListener = searchResultLoadListener;
    }
}
