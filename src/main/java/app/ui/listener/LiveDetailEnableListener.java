package app.ui.listener;

import android.view.View;

import c.q.a.c.g_2;

import com.veldato.nanming.activity.LiveDetailActivity;

/**
 * Turns auto-rotation off while the player reports landscape.
 */
public class LiveDetailEnableListener implements g_2 {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailEnableListener(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void a(View v, boolean isLandscape) {
        // Guards against the orientation helper not being created yet.
        if (LiveDetailActivity.getOrientationUtils(liveDetailActivity) != null) {
            LiveDetailActivity.getOrientationUtils(liveDetailActivity).setEnable(!isLandscape);
        }
    }
}
