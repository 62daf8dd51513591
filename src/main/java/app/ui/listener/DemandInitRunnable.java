/*
 * Task that requests the video details for the demand the detail activity holds, using its video
 * id.
 */
package app.ui.listener;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandInitRunnable implements Runnable {
    public final DemandDetailActivity activity;

    public DemandInitRunnable(DemandDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.requestVideoDetails(activity.demand.getVideoid());
    }
}
