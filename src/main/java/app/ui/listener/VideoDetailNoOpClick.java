/*
 * Click listener for the video or audio detail screen whose onClick body is empty, so clicks on
 * its view trigger no action.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailNoOpClick implements android.view.View.OnClickListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailNoOpClick(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
