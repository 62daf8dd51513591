/*
 * Tapping a comment row starts the article detail activity. The intent carries the stored
 * article's id under "article" and is built and started with the context read from the comment
 * adapter.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.ArticleDetailActivity;

public class CommentArticleDetailClickListener implements View.OnClickListener {
    public final CommentAdapter2 commentAdapter;
    public final Article article;

    public CommentArticleDetailClickListener(CommentAdapter2 commentAdapter, Article article) {
        this.commentAdapter = commentAdapter;

        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(commentAdapter.getContext(commentAdapter), ArticleDetailActivity.class);
        intent.putExtra("article", article.getArticleid());
        commentAdapter.getContext(commentAdapter).startActivity(intent);
    }
}
