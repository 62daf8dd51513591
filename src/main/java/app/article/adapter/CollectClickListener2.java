/*
 * Toggles whether the signed-in user has collected an article shown in a community video row. The
 * server call, the article's flag and the row's collection icon are updated together. A user who
 * is not signed in is sent to login instead, and nothing is posted.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

import app.util.ContentApi;

public class CollectClickListener2 implements View.OnClickListener {
    public final CommunityArticleAdapter adapter;
    public final Article article;
    public final int position;
    public final CommunityArticleAdapter.VideoViewHolder holder;

    public CollectClickListener2(CommunityArticleAdapter adapter, Article article, int position, CommunityArticleAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.article = article;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Constant.user == null) {
            adapter.openLoginActivity();
        } else {
            // The flag is read before the post and flipped after it, so the branch follows the
            // state the row showed when it was tapped.
            if (article .isWhetherCollect()) {

                ContentApi.postUncollectCount("1",article.getArticleid());
                article .setWhetherCollect(false);

                // When un-collecting, rows at positions 9 and 10 go back to the collection
                // drawable and every other row to collection_stroke. Collecting always shows the
                // collected drawable.
                if (position == 9 || position == 10) {
                    holder.collection.setImageResource(R.drawable.collection);
                } else {
                    holder.collection.setImageResource(R.drawable.collection_stroke);
                }
            } else {
                ContentApi.postCollectCount("1",article.getArticleid());
                holder.collection.setImageResource(R.drawable.collected);
                article .setWhetherCollect(true);
            }
        }
    }
}
