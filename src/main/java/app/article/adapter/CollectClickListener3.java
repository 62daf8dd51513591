/*
 * Toggles the collected state of one article in a video list row. Without a logged-in user it asks
 * the adapter to open login. Otherwise it posts collect or uncollect with type "1", swaps the
 * collection icon and flips the model's flag, so the next tap reverses the action.
 */
package app.article.adapter;

import android.view.View;

import app.util.ContentApi;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;

class CollectClickListener3 implements View.OnClickListener {
    private final ArticleListAdapter adapter;
    private final int position;
    private final ArticleListAdapter.VideoArticleHolder holder;

    CollectClickListener3(ArticleListAdapter adapter, int position, ArticleListAdapter.VideoArticleHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Constant.user == null){
            adapter.openLogin();
        }else{
            // The position is fixed at construction and indexes the adapter's current article list
            // on every tap. The model's flag, not the icon, decides which branch runs.
            if(ArticleListAdapter.getArticles(adapter).get(position).isWhetherCollect()){
                ContentApi.postUncollect("1", ArticleListAdapter.getArticles(adapter).get(position).getArticleid());
                holder.collection.setImageResource(R.mipmap.sc);
                ArticleListAdapter.getArticles(adapter).get(position).setWhetherCollect(false);
            }else{
                ContentApi.postCollect("1", ArticleListAdapter.getArticles(adapter).get(position).getArticleid());
                holder.collection.setImageResource(R.mipmap.sc1);
                ArticleListAdapter.getArticles(adapter).get(position).setWhetherCollect(true);
            }
        }
    }
}
