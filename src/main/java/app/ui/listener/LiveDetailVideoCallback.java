package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.LiveDetailActivity;

/**
 * Player callbacks that switch the live detail views as playback changes.
 */
public class LiveDetailVideoCallback extends GSYSampleCallBack {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailVideoCallback(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void h(String url, Object... objects) {
        super.h(url, objects);
        // Shows the completion view and hides the player.
        LiveDetailActivity.getCompletionView(liveDetailActivity).setVisibility(View.VISIBLE);
        liveDetailActivity.videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void j(String url, Object... objects) {
        super.j(url, objects);
        // Null-checked here, unlike m(), which would throw if the helper is missing.
        if (LiveDetailActivity.getOrientationUtils(liveDetailActivity) != null) {
            LiveDetailActivity.getOrientationUtils(liveDetailActivity).backToProtVideo();
        }
    }

    @Override
    public void m(String url, Object... objects) {
        super.m(url, objects);
        // Allows rotation and marks the activity as playing.
        LiveDetailActivity.getOrientationUtils(liveDetailActivity).setEnable(true);
        LiveDetailActivity.setPlaying(liveDetailActivity, true);
    }
}
