/*
 * Click handler that asks the comment adapter to show its delete dialog for one comment on an
 * article.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.CommentBean;

@SuppressWarnings("ALL")
public class CommentClickListener implements View.OnClickListener {
    private final CommentAdapter2 fragment;
    private final Article article;
    private final int position;

    public CommentClickListener(CommentAdapter2 fragment, Article article, int position) {
        this.fragment = fragment;
        this.article = article;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The comment is looked up by the stored position at click time, so it is whichever
        // comment sits at that position then.
        CommentAdapter2.showDeleteDialog(fragment, article.getArticleid(),
                ((CommentBean) CommentAdapter2.getCommentList(fragment).get(position)).getCommentid());
    }
}
