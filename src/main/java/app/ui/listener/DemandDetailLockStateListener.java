/*
 * Reacts to the player's lock button by disabling the owner's orientation helper while locked and
 * enabling it again on unlock, skipping both when no helper exists yet.
 */
package app.ui.listener;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailLockStateListener implements LockClickListener {
    public final DemandDetailActivity owner;

    public DemandDetailLockStateListener(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view, boolean lock) {
        if (DemandDetailActivity.getOrientationUtils(owner) != null) {
            DemandDetailActivity.getOrientationUtils(owner).setEnable(!lock);
        }
    }
}
