/*
 * Lock click callback for the live video player. It disables the orientation helper when
 * isLandscape is true and enables it when false. The null check means a click before the helper
 * exists does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailEnableListener implements LockClickListener {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailEnableListener(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void onClick(View v, boolean isLandscape) {
        if (liveDetailActivity.orientationUtils != null) {
            liveDetailActivity.orientationUtils.setEnable(!isLandscape);
        }
    }
}
