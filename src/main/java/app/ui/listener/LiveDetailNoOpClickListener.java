/*
 * Click handler with an empty body. Attaching it makes the view clickable, but a click changes
 * nothing on the live detail screen.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailNoOpClickListener implements View.OnClickListener {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailNoOpClickListener(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
