/*
 * On click, asks the comment adapter to show its delete dialog for the comment at the stored
 * position, passing the captured article's id and that comment's id.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Article;

public class CommentReplyClickListener implements View.OnClickListener {
    public final CommentAdapter2 commentAdapter;
    public final Article article;
    public final int position;

    public CommentReplyClickListener(CommentAdapter2 commentAdapter, Article article, int position) {
        this.commentAdapter = commentAdapter;

        this.article = article;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position must still index the adapter's comment list when the view is tapped.
        commentAdapter.showDeleteDialog(commentAdapter, article.getArticleid(), commentAdapter.getCommentList(commentAdapter).get(position).getCommentid());
    }
}
