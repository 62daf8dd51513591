/*
 * Requests the live's comment list again, passing "3" and the live id of the activity's current
 * live.
 */
package app.ui.listener;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailRefreshTask implements Runnable {
    private final LiveDetailActivity activity;
    public LiveDetailRefreshTask(LiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchCommentList("3", activity.live.getLiveid());
    }
}
