/*
 * Task that empties the detail activity's comment list and then requests comments again for the
 * current demand's video id.
 */
package app.ui.listener;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandClearRunnable implements Runnable {
    public final DemandDetailActivity activity;

    public DemandClearRunnable(DemandDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // Clearing first matters because DemandCommentCallback appends to this list, so old
        // comments would otherwise stay ahead of the new ones.
        activity.getCommentList().clear();
        activity.requestComments("2",activity.demand.getVideoid());
    }
}
