/*
 * Retry button that switches the screen back to its content view, then reloads by calling initData
 * again.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailRetryClick implements android.view.View.OnClickListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailRetryClick(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showContent();
        owner.initData();
    }
}
