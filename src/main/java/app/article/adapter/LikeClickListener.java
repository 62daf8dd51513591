/*
 * Toggles the like state of the article at a fixed list position. Users who are not logged in are
 * sent to login. Otherwise it sends a like or unlike request, swaps the like icon, updates the
 * count text and flips the flag, all without reading the request's result.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

import app.util.ContentApi;

public class LikeClickListener implements View.OnClickListener {
    public final ArticleAdapter2 articleAdapter;
    public final int position;
    public final ArticleAdapter2.VideoViewHolder holder;

    public LikeClickListener(ArticleAdapter2 articleAdapter, int position, ArticleAdapter2.VideoViewHolder holder) {

        this.articleAdapter = articleAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Constant.user == null) {
            articleAdapter.startLoginActivity();
            return;
        }
        if (articleAdapter.getArticles(articleAdapter).get(position).isWhetherLike()) {
            ContentApi.postUnlike("1", articleAdapter.getArticles(articleAdapter).get(position).getArticleid());
            holder.likeIcon.setImageResource(R.mipmap.like_icon);
            holder.dianzan.setText(articleAdapter.getArticles(articleAdapter).get(position).getLikeNumber() + "");

            articleAdapter.getArticles(articleAdapter).get(position).setWhetherLike(false);
        } else {
            ContentApi.postLike("1", articleAdapter.getArticles(articleAdapter).get(position).getArticleid());
            holder.likeIcon.setImageResource(R.mipmap.like_icon3);
            // The count text comes from the stored like number, which this listener never changes.
            // With getLikeNumber() at 10, liking shows 11 and unliking shows 10 again.
            holder.dianzan.setText((articleAdapter.getArticles(articleAdapter).get(position).getLikeNumber() + 1) + "");
            articleAdapter.getArticles(articleAdapter).get(position).setWhetherLike(true);
        }

    }
}
