/*
 * Close button handler whose only action is finish() on the live detail activity. It does no other
 * teardown itself.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailCloseListener implements View.OnClickListener {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailCloseListener(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void onClick(View view) {
        liveDetailActivity.finish();
    }
}
