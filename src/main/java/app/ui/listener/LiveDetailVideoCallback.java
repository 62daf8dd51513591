/*
 * Player callback that ties video events to the live detail screen. When playback completes, it
 * shows the bottom layout and hides the player. Leaving fullscreen returns the orientation helper
 * to portrait, and preparation enables orientation handling and marks the video ready.
 */
package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailVideoCallback extends GSYSampleCallBack {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailVideoCallback(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        liveDetailActivity.bottomLayout.setVisibility(View.VISIBLE);
        liveDetailActivity.videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        // Null-checked here, unlike onPrepared(), which would throw if the helper is missing.
        if (liveDetailActivity.orientationUtils != null) {
            liveDetailActivity.orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Orientation handling is switched on only once the video is prepared. Setting videoReady
        // after it means the flag is true only after the helper has been enabled.
        liveDetailActivity.orientationUtils.setEnable(true);
        liveDetailActivity.videoReady = true;
    }
}
