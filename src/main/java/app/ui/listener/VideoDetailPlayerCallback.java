/*
 * Player callback for the video or audio detail screen: on completion the bottom layout is shown
 * and the player hidden, quitting fullscreen calls backToProtVideo on the orientation helper, and
 * once prepared rotation is enabled and isVideoStarted set.
 */
package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailPlayerCallback extends GSYSampleCallBack {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailPlayerCallback(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        owner.bottomLayout.setVisibility(View.VISIBLE);
        owner.videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        if (owner.orientationUtils != null)
            owner.orientationUtils.backToProtVideo();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // No null check here, unlike onQuitFullscreen, so orientationUtils must exist before
        // playback is prepared.
        owner.orientationUtils.setEnable(true);
        owner.isVideoStarted = true;
    }
}
