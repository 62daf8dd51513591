/*
 * Lock click callback for the headline post video player. Locking disables the activity's
 * orientation helper and unlocking enables it again, so orientation handling is off while the
 * controls are locked.
 */
package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import com.veldato.nanming.activity.HeadLinePostActivity;

public final class HeadLinePostListener implements LockClickListener {
    public HeadLinePostListener(HeadLinePostActivity headLinePostActivity) {
        this.headLinePostActivity = headLinePostActivity;
    }
    @Override
    public final void onClick(View view, boolean locked) {
        HeadLinePostActivity.orientationUtilsOf(this.headLinePostActivity).setEnable(!locked);
    }
    private final HeadLinePostActivity headLinePostActivity;
}
