/*
 * Reloads the video list for the activity's current channel and then, if the refresh layout
 * exists, ends its refresh animation.
 */
package app.ui.listener;

import com.veldato.nanming.activity.DemandChildActivity;

public class DemandChildLoadTask implements Runnable {
    private final DemandChildActivity activity;

    public DemandChildLoadTask(DemandChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestVideoList(activity.channelId);
        if (DemandChildActivity.getRefreshLayout(activity) != null)
            DemandChildActivity.getRefreshLayout(activity).finishRefresh();
    }
}
