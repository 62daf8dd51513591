/*
 * Toggles the collected state of a captured article from a comment row. Without a logged-in user
 * it opens login through the comment adapter; otherwise it sends a collect or uncollect request,
 * updates the row's icon and flips the flag.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

import app.util.ContentApi;

public class CommentCollectClickListener implements View.OnClickListener {
    public final CommentAdapter2 commentAdapter;
    public final Article article;
    public final CommentAdapter2.VideoViewHolder holder;

    public CommentCollectClickListener(CommentAdapter2 commentAdapter, Article article, CommentAdapter2.VideoViewHolder holder) {
        this.commentAdapter = commentAdapter;

        this.article = article;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Constant.user == null) {
            commentAdapter.openLogin();
            return;
        }
        // The flag is read from and written to the captured article object rather than looked up
        // by index, so the toggle stays with this article even if the list is reordered.
        if (article.isWhetherCollect()) {//是否收藏
            ContentApi.postUncollect("1", article.getArticleid());
            holder.collection.setImageResource(R.mipmap.collect_no);
            article.setWhetherCollect(false);
        } else {
            ContentApi.postCollect("1", article.getArticleid());
            holder.collection.setImageResource(R.mipmap.collected);
            article.setWhetherCollect(true);
        }
    }
}
