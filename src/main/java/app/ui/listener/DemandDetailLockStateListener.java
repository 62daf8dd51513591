package app.ui.listener;

import android.view.View;

import c.q.a.c.g_2;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailLockStateListener implements g_2 {
    public final DemandDetailActivity owner;

    public DemandDetailLockStateListener(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(View view, boolean lock) {
        if (DemandDetailActivity.getOrientationUtils(owner) != null) {
            DemandDetailActivity.getOrientationUtils(owner).setEnable(!lock);
        }
    }
}
