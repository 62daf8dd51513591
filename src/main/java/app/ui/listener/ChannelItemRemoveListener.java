/*
 * Network callback for removing the channel at a list position. Once the request succeeds, it
 * delegates to ChannelActivity.applyDeselect with the same activity, item and position. A failure
 * shows the offline state instead and never calls applyDeselect.
 */
package app.ui.listener;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.ChannelActivity;

public class ChannelItemRemoveListener implements DisposeDataListener {
    private final ChannelActivity channelActivity;
    private final ChannelItem item;
    private final int position;

    public ChannelItemRemoveListener(ChannelActivity channelActivity, ChannelItem item, int position) {
        this.channelActivity = channelActivity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onFailure(String reasonObj) {
        channelActivity.showOffLine();
    }

    @Override
    public void onSuccess(String responseObj) {
        ChannelActivity.applyDeselect(channelActivity, item, position);
    }
}
