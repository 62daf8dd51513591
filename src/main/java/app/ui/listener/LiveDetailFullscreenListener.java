/*
 * Fullscreen button handler that first lets the orientation helper switch orientation, then asks
 * the video player to enter window fullscreen. Here orientationUtils must be non-null, unlike in
 * the lock callback.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailFullscreenListener implements View.OnClickListener {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailFullscreenListener(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void onClick(View v) {
        liveDetailActivity.orientationUtils.resolveByClick();

        liveDetailActivity.videoPlayer.startWindowFullscreen(liveDetailActivity, true, true);
    }
}
