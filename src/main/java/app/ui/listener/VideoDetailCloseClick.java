package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

/**
 * Close button; it does the same as the back click and finishes the owner.
 */
public class VideoDetailCloseClick implements android.view.View.OnClickListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailCloseClick(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
