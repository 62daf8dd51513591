/*
 * Click handler that toggles a like on an article. It posts a like or unlike and updates the row's
 * icon, the shown count and the article's liked flag, or opens login when no user is signed in.
 */
package app.article.adapter;

import android.view.View;

import app.util.ContentApi;
import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

@SuppressWarnings("ALL")
public class LikeClickListener2 implements View.OnClickListener {
    private final Article article;
    private final CommentAdapter2.VideoViewHolder holder;
    private final CommentAdapter2 fragment;

    public LikeClickListener2(CommentAdapter2 fragment, Article article, CommentAdapter2.VideoViewHolder holder) {
        this.fragment = fragment;
        this.article = article;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Constant.user == null) {
            fragment.openLogin();
        } else {
            // The shown count comes from the unchanged likeNumber: with 7 and not liked, one tap
            // shows 8 and a second tap shows 7 again. Flipping the flag makes each tap go the
            // opposite way from the last.
            if (article.isWhetherLike()) {
                ContentApi.postUnlike("1", article.getArticleid());
                holder.likeIcon.setImageResource(R.drawable.zan1);
                holder.dianzan.setText(article.getLikeNumber() + "");
                article.setWhetherLike(false);
            } else {
                ContentApi.postLike("1", article.getArticleid());
                holder.likeIcon.setImageResource(R.drawable.zan2);
                holder.dianzan.setText(article.getLikeNumber() + 1 + "");
                article.setWhetherLike(true);
            }
        }
    }
}
