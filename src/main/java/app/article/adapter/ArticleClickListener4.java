/*
 * Opens the video or audio detail screen for one article when its row is clicked. The position is
 * fixed when the listener is built. The adapter's context and article list are read through static
 * accessors only at click time, so the position must still index that list.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class ArticleClickListener4 implements View.OnClickListener {

    private final ArticleListAdapter adapter;
    private final int position;

    public ArticleClickListener4(ArticleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(ArticleListAdapter.getContext(adapter), VideoOrAudioDetailActivity.class);
        intent.putExtra("article", ((Article) ArticleListAdapter.getArticles(adapter).get(position)).getArticleid());
        ArticleListAdapter.getContext(adapter).startActivity(intent);
    }
}
