/*
 * View contract that receives a list of channel items to display.
 */
package channel.view;

import com.veldato.module.common.Model.ChannelItem;

import java.util.ArrayList;

import app.presenter.BaseView;

public interface ChannelListView extends BaseView {
    void showChannels(ArrayList<ChannelItem> channels);
}
