/*
 * Network callback for adding a channel. On success it appends the item to the followed channels
 * for the activity's current menu and refreshes the my-channel list. On failure it shows the
 * offline state.
 */
package app.ui.listener;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.ChannelActivity;

public class ChannelAddedListener implements DisposeDataListener {
    private final ChannelActivity channelActivity;
    private final ChannelItem item;

    public ChannelAddedListener(ChannelActivity channelActivity, ChannelItem item) {
        this.channelActivity = channelActivity;
        this.item = item;
    }

    @Override
    public void onFailure(String reasonObj) {
        channelActivity.showOffLine();
    }

    @Override
    public void onSuccess(String responseObj) {
        // The followed-channel entry for menuid must already be a non-null list, because add is
        // called on the lookup result directly.
        Constant.listLikeChannels.get(channelActivity.menuid).add(item);
        channelActivity.myChannelAdapter.notifyDataSetChanged();
    }
}
