/*
 * Close handler for the channel screen. It posts a ChannelRefreshEvent carrying the activity's
 * menuid with menuVisible set to false, then finishes the activity.
 */
package app.ui.listener;

import android.view.View;

import app.model.ChannelRefreshEvent;

import com.veldato.nanming.activity.ChannelActivity;

import org.greenrobot.eventbus.EventBus;

public class ChannelCloseClickListener implements View.OnClickListener {

    public final ChannelActivity activity;

    public ChannelCloseClickListener(ChannelActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChannelRefreshEvent event =
            new ChannelRefreshEvent();
        event.menuid = activity.menuid;
        event.menuVisible = false;
        EventBus.getDefault().post(event);

        activity.finish();
    }
}
