/*
 * Click handler on the live detail screen that first calls refreshCommentList, then
 * fetchCommentList with the fixed argument "3" and the current live's id. Because of that id
 * lookup, live must be non-null at click time.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailActionListener implements View.OnClickListener {
    private final LiveDetailActivity liveDetailActivity;

    public LiveDetailActionListener(LiveDetailActivity liveDetailActivity) {
        this.liveDetailActivity = liveDetailActivity;
    }

    @Override
    public void onClick(View v) {
        liveDetailActivity.refreshCommentList();
        liveDetailActivity.fetchCommentList("3", liveDetailActivity.live.getLiveid());
    }
}
