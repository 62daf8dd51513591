/*
 * Starts the article detail activity for the article given to the constructor, passing its id as
 * the "article" extra. The context for building the Intent and starting the activity is fetched
 * from the owning list adapter each time the view is clicked.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.ArticleDetailActivity;

class ArticleClickListener3 implements View.OnClickListener {
    private final ArticleListAdapter adapter;
    private final Article article;
    ArticleClickListener3(ArticleListAdapter adapter, Article article) {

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
