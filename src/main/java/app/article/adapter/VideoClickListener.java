/*
 * Opens the video-or-audio detail screen for the article at a fixed position in the adapter's
 * list, passing its id under the "article" extra. The position is taken at construction and looked
 * up in the list on each click.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

class VideoClickListener implements View.OnClickListener {
    private final ArticleListAdapter adapter;
    private final int position;

    VideoClickListener(ArticleListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(ArticleListAdapter.getContext(adapter), VideoOrAudioDetailActivity.class);
        intent.putExtra("article", ArticleListAdapter.getArticles(adapter).get(position).getArticleid());
        ArticleListAdapter.getContext(adapter).startActivity(intent);
    }
}
