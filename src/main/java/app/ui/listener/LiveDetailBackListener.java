/*
 * Back button handler that only finishes the live detail activity. It does the same as
 * LiveDetailCloseListener, which also only calls finish().
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailBackListener implements View.OnClickListener {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailBackListener(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void onClick(View view) {
        liveDetailActivity.finish();
    }
}
