/*
 * Dispatches messages for the demand detail screen: what 1 refreshes the comment state, what 2
 * rebinds the owner's currentDemand, and other codes are dropped without calling super.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.veldato.nanming.activity.DemandDetailActivity;

public class DemandDetailHandler extends Handler {
    public final DemandDetailActivity owner;

    public DemandDetailHandler(DemandDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.updateCommentState();
        } else if (msg.what == 2) {
            owner.bindDemand(owner.currentDemand);
        }
    }
}
