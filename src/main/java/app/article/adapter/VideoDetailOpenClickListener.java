/*
 * Starts the video or audio detail activity for the article at the stored list position. The id is
 * read from the adapter's list at click time, so the position must still index that list.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailOpenClickListener implements View.OnClickListener {
    public final ArticleAdapter2 articleAdapter;
    public final int position;

    public VideoDetailOpenClickListener(ArticleAdapter2 articleAdapter, int position) {

        this.articleAdapter = articleAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(articleAdapter.getContext(articleAdapter), VideoOrAudioDetailActivity.class);
        intent.putExtra("article", articleAdapter.getArticles(articleAdapter).get(position).getArticleid());
        articleAdapter.getContext(articleAdapter).startActivity(intent);
    }
}
