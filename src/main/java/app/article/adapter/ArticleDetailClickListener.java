/*
 * Starts the article detail activity on a tap. The extra "article" carries the id of the article
 * fixed at construction, and the adapter's context both builds the intent and starts it.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.ArticleDetailActivity;

public class ArticleDetailClickListener implements View.OnClickListener {
    public final ArticleAdapter2 articleAdapter;
    public final Article article;

    public ArticleDetailClickListener(ArticleAdapter2 articleAdapter, Article article) {

        this.articleAdapter = articleAdapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(articleAdapter.getContext(articleAdapter), ArticleDetailActivity.class);
        intent.putExtra("article", article.getArticleid());
        articleAdapter.getContext(articleAdapter).startActivity(intent);
    }
}
