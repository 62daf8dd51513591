/*
 * Player callback that keeps the demand detail layout in step with playback: on completion the
 * comment container is shown and the player hidden, quitting fullscreen calls backToProtVideo on
 * the orientation helper, and once prepared rotation is enabled and the owner's fullscreen flag
 * set.
 */
package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailPlayerCallback extends GSYSampleCallBack {
    public final DemandDetailActivity owner;

    public DemandDetailPlayerCallback(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        DemandDetailActivity.getCommentContainer(owner).setVisibility(View.VISIBLE);
        owner.videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        if (DemandDetailActivity.getOrientationUtils(owner) != null)
            DemandDetailActivity.getOrientationUtils(owner).backToProtVideo();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // No null check here, unlike onQuitFullscreen, so the helper must exist before playback is
        // prepared.
        DemandDetailActivity.getOrientationUtils(owner).setEnable(true);
        DemandDetailActivity.setInFullscreen(owner, true);
    }
}
