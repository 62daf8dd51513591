/*
 * Click handler for the demand channel screen whose only action is finish(). It makes no other
 * state change before the activity closes.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.DemandChannelActivity;

public class DemandChannelCloseListener implements View.OnClickListener {
    private final DemandChannelActivity demandChannelActivity;

    public DemandChannelCloseListener(DemandChannelActivity demandChannelActivity) {
        this.demandChannelActivity = demandChannelActivity;
    }

    @Override
    public void onClick(View v) {
        demandChannelActivity.finish();
    }
}
