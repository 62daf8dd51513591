/*
 * Comment retry click handler for the video or audio detail screen: it shows the comment area
 * again and reloads the comments for the activity's articleid.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoReloadListener implements View.OnClickListener {
    public final VideoOrAudioDetailActivity activity;

    public VideoReloadListener(VideoOrAudioDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showCommentContent();
        activity.loadCommentList("1",activity.articleid);
    }
}
