/*
 * Opens the video or audio detail screen for a community article row. Non-live content always
 * posts one read and opens VideoOrAudioDetailActivity with the article id in the "article" extra.
 * Live video or audio does the same once the start time has been reached. Before that it shows a
 * short live_replay_no_exist toast and counts no read.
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

public class VideoOrAudioClickListener  implements View.OnClickListener{
    public final CommunityArticleAdapter adapter;
    public final Article article;
    /**
     * Set once when the listener is built during binding, not at tap time. A live item bound at
     * 900 with a start of 1000 still shows the toast when tapped at 1200, until the row is bound
     * again.
     */
    public final long currentTime;

    public VideoOrAudioClickListener(CommunityArticleAdapter adapter, Article article, long currentTime) {
        this.adapter = adapter;
        this.article = article;
        this.currentTime = currentTime;
    }

    @Override
    public void onClick(View v) {
        if (article.getContent_type() == ArticleType.LIVEVIDEO || article.getContent_type() == ArticleType.LIVEAUDIO){ //直播视频
            // There is no check against the end time, so a live item past its end still opens the
            // detail screen, as a replay.
            if (currentTime <article.getExpiry_date_start()){

                Toast toast =  Toast.makeText(CommunityArticleAdapter.getContext(adapter), R.string.live_replay_no_exist, Toast.LENGTH_SHORT);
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
