/*
 * Toggles the collected state of the article at a fixed list position. Users who are not logged in
 * are sent to login; otherwise it sends a collect or uncollect request, swaps the holder's icon
 * and flips the article's flag.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

import app.util.ContentApi;

public class CollectClickListener implements View.OnClickListener {
    public final ArticleAdapter2 articleAdapter;
    public final int position;
    public final ArticleAdapter2.VideoViewHolder holder;

    public CollectClickListener(ArticleAdapter2 articleAdapter, int position, ArticleAdapter2.VideoViewHolder holder) {

        this.articleAdapter = articleAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Without a logged-in user the click ends after opening login, so no request is sent and
        // nothing changes on screen.
        if (Constant.user == null) {
            articleAdapter.startLoginActivity();
            return;
        }
        if (articleAdapter.getArticles(articleAdapter).get(position).isWhetherCollect()) {//是否收藏
            ContentApi.postUncollect("1", articleAdapter.getArticles(articleAdapter).get(position).getArticleid());
            // The icon and flag change right after the request is issued, without reading any
            // result from it, so the row shows the new state at once.
            holder.collection.setImageResource(R.mipmap.collect_no);
            articleAdapter.getArticles(articleAdapter).get(position).setWhetherCollect(false);
        } else {
            ContentApi.postCollect("1", articleAdapter.getArticles(articleAdapter).get(position).getArticleid());
            holder.collection.setImageResource(R.mipmap.collected);
            articleAdapter.getArticles(articleAdapter).get(position).setWhetherCollect(true);
        }
    }
}
