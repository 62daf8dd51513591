/*
 * Opens the article detail activity when the bound view is tapped. It passes the id of the article
 * captured at construction under the "article" extra, and builds and starts the intent with the
 * context read back from the adapter.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.ArticleDetailActivity;

public class ArticleDetailAltClickListener implements View.OnClickListener {
    public final ArticleAdapter2 articleAdapter;
    public final Article article;

    public ArticleDetailAltClickListener(ArticleAdapter2 articleAdapter, Article article) {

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
