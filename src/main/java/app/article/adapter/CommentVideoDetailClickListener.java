/*
 * Opens the video or audio detail activity from a comment row. The captured article's id goes into
 * the "article" extra, and the comment adapter's context builds and starts the intent.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class CommentVideoDetailClickListener implements View.OnClickListener {
    public final CommentAdapter2 commentAdapter;
    public final Article article;

    public CommentVideoDetailClickListener(CommentAdapter2 commentAdapter, Article article) {
        this.commentAdapter = commentAdapter;

        this.article = article;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(commentAdapter.getContext(commentAdapter), VideoOrAudioDetailActivity.class);
        intent.putExtra("article", article.getArticleid());
        commentAdapter.getContext(commentAdapter).startActivity(intent);
    }
}
