/*
 * Reacts to the player's lock button by disabling the owner's orientation helper while locked and
 * enabling it on unlock; nothing happens when the helper is null.
 */
package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import com.veldato.nanming.activity.VideoOrAudioDetailActivity;

public class VideoDetailLockStateListener implements LockClickListener {
    public final VideoOrAudioDetailActivity owner;

    public VideoDetailLockStateListener(VideoOrAudioDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view, boolean lock) {
        if (owner.orientationUtils != null) {
            owner.orientationUtils.setEnable(!lock);
        }
    }
}
