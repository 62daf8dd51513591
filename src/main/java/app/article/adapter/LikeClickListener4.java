/*
 * Toggles the like state of one article from its like button. Without a logged-in user it only
 * opens login. Otherwise it sends a like or unlike request, updates the holder's icon and count
 * label, and flips the article's whetherLike flag last. The check at the top therefore reads the
 * state left by the previous click.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

import app.util.ContentApi;

public class LikeClickListener4 implements View.OnClickListener {

    private final ArticleListAdapter adapter;
    private final int position;
    private final ArticleListAdapter.VideoArticleHolder holder;

    public LikeClickListener4(ArticleListAdapter adapter, int position, ArticleListAdapter.VideoArticleHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 点赞
        if (Constant.user == null) {
            adapter.openLogin();
            return;
        }

        // The stored like number is never changed. With likeNumber 10, a like shows 11 and a
        // following unlike shows 10 again.
        if (((Article) ArticleListAdapter.getArticles(adapter).get(position)).isWhetherLike()) {
            ContentApi.postUnlike("1", ((Article) ArticleListAdapter.getArticles(adapter).get(position)).getArticleid());
            holder.likeIcon.setImageResource(R.mipmap.icon_dianzan);
            holder.dianzan.setText(((Article) ArticleListAdapter.getArticles(adapter).get(position)).getLikeNumber() + "");
            ((Article) ArticleListAdapter.getArticles(adapter).get(position)).setWhetherLike(false);
        } else {
            ContentApi.postLike("1", ((Article) ArticleListAdapter.getArticles(adapter).get(position)).getArticleid());
            holder.likeIcon.setImageResource(R.mipmap.icon_receactived_like);
            holder.dianzan.setText((((Article) ArticleListAdapter.getArticles(adapter).get(position)).getLikeNumber() + 1) + "");
            ((Article) ArticleListAdapter.getArticles(adapter).get(position)).setWhetherLike(true);
        }
    }
}
