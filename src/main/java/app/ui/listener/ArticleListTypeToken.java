package app.ui.listener;

import c.h.b.c.a_2;

import com.veldato.module.common.Model.Article;

import java.util.List;

/**
 * Its generic supertype carries List<Article> for the JSON parser.
 */
public class ArticleListTypeToken extends a_2<List<Article>> {
    private final SearchResultLoadListener searchResultLoadListener;

    public ArticleListTypeToken(SearchResultLoadListener searchResultLoadListener) {
        this.searchResultLoadListener = searchResultLoadListener;
    }
}
