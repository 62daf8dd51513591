package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

/**
 * Back button: finishes the owner activity and closes the video detail screen.
 */
public class VideoDetailBackClick implements android.view.View.OnClickListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailBackClick(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
