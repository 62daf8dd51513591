package app.ui.listener;

import android.view.View;

import c.q.a.c.g_2;

import com.veldato.nanming.activity.HeadLinePostActivity;

/**
 * Forwards the player's lock callback to the activity's orientation helper.
 */
public final class HeadLinePostListener implements g_2 {
    public HeadLinePostListener(HeadLinePostActivity headLinePostActivity) {
        this.headLinePostActivity = headLinePostActivity;
    }
    @Override
    public final void a(View view, boolean locked) {
        // While the screen is locked, auto-rotation is turned off; unlocking turns it back on.
        HeadLinePostActivity.orientationUtilsOf(this.headLinePostActivity).setEnable(!locked);
    }
    private final HeadLinePostActivity headLinePostActivity;
}
