/*
 * Opens the video or audio detail screen for a community article, for taps on a row control other
 * than the one handled by the row listener. Non-live items, and live ones whose start has passed,
 * post one read and start VideoOrAudioDetailActivity with the article id under "article". Live
 * items that have not started show the live_replay_no_exist toast.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.nanming.R;
import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

import app.util.ContentApi;

public class VideoOrAudioOpenListener implements View.OnClickListener {
    public final CommunityArticleAdapter adapter;
    public final Article article;
    /**
     * The time of binding, not of the tap. A row bound before the live start keeps showing the
     * toast until it is rebound, even once the start has passed.
     */
    public final long currentTime;

    public VideoOrAudioOpenListener(CommunityArticleAdapter adapter, Article article, long currentTime) {
        this.adapter = adapter;
        this.article = article;
        this.currentTime = currentTime;
    }

    @Override
    public void onClick(View v) {
        if (article.getContent_type() == ArticleType.LIVEVIDEO || article.getContent_type() == ArticleType.LIVEAUDIO){ //直播视频
            // Only the start matters. At a start of 1000, a stored time of 999 shows the toast,
            // while 1000 or later opens the screen, including after the end.
            if (currentTime <article.getExpiry_date_start()){
                Toast toast =  Toast.makeText(CommunityArticleAdapter.getContext(adapter),R.string.live_replay_no_exist, Toast.LENGTH_SHORT);
                toast.show();
            }else {
                ContentApi.postReadingPlusOne(article.getArticleid());
                Intent intent = new Intent(CommunityArticleAdapter.getContext(adapter), VideoOrAudioDetailActivity.class);
                intent.putExtra("article", article.getArticleid());
                CommunityArticleAdapter.getContext(adapter).startActivity(intent);
            }
        }else{
            ContentApi.postReadingPlusOne(article.getArticleid());
            Intent intent = new Intent(CommunityArticleAdapter.getContext(adapter), VideoOrAudioDetailActivity.class);
            intent.putExtra("article", article.getArticleid());
            CommunityArticleAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
