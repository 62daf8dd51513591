/*
 * Opens the article detail screen when a card is tapped. The Intent carries the id of the article
 * captured at construction under the "article" extra. Both the Intent and startActivity use the
 * context read from the list adapter through its static getContext accessor on every click.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.ArticleDetailActivity;

class ArticleCardClickListener implements View.OnClickListener {
    private final ArticleListAdapter adapter;
    private final Article article;
    ArticleCardClickListener(ArticleListAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ArticleListAdapter.getContext(adapter), ArticleDetailActivity.class);
        intent.putExtra("article", this.article.getArticleid());
        ArticleListAdapter.getContext(adapter).startActivity(intent);
    }
}
