/*
 * Retry click handler for the demand comments: it switches the comment area back to content and
 * requests the demand's comments again.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandReloadListener implements View.OnClickListener {
    public final DemandDetailActivity activity;

    public DemandReloadListener(DemandDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showCommentContent();
        activity.requestComments("2",activity.demand.getVideoid());
    }
}
