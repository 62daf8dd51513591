/*
 * Receives the article response for the video or audio detail screen: a non-empty body is parsed
 * by Gson into an Article, saved on the activity and displayed, and a failure shows the offline
 * view only when mNetConnected is false.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailArticleListener implements DisposeDataListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailArticleListener(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String reasonObj) {
        if (!owner.mNetConnected) {
            owner.showOffLine();
        }
    }

    @Override
    public void onSuccess(String responseObj) {
        Gson jsonParser = new Gson();
        // An empty response does nothing here, unlike the out-link listener, which shows an empty
        // state.
        if (!TextUtils.isEmpty(responseObj)) {
            owner.article = jsonParser.fromJson(responseObj, Article.class);
            owner.showArticle(owner.article);
        }
    }
}
