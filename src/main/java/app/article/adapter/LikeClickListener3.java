/*
 * Toggles the signed-in user's like on an article in a community video row. It posts the like or
 * unlike, updates the row's icon and count text, and flips the article's flag. Without a signed-in
 * user it opens login and posts nothing.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

import app.util.ContentApi;

public class LikeClickListener3 implements View.OnClickListener {
    public final CommunityArticleAdapter adapter;
    public final Article article;
    public final CommunityArticleAdapter.VideoViewHolder holder;

    public LikeClickListener3(CommunityArticleAdapter adapter, Article article, CommunityArticleAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.article = article;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Constant.user == null) {
            adapter.openLoginActivity();
        } else {
            // Un-liking shows the article's stored like count, while liking shows that stored
            // count plus one. The stored count itself is never changed here. For example, a stored
            // 5 shows 6 after a like and 5 after an unlike.
            if (article .isWhetherLike()) {

                ContentApi.postUnlike("1",article.getArticleid());
                holder.likeIcon.setImageResource(R.drawable.pictext_like_normal);
                holder.dianzan.setText(article .getLikeNumber()  + "");
                article.setWhetherLike(false);
            } else {
                ContentApi.postLike("1",article.getArticleid());
                holder.likeIcon.setImageResource(R.drawable.pictext_like_pressed);
                holder.dianzan.setText((article .getLikeNumber()+ 1) + "");
                article  .setWhetherLike(true);
            }
        }
    }
}
