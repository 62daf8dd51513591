/*
 * Loads the channel groups offered for the current menu. The JSON response is parsed into
 * ChannelModel groups and appended to channelTypes, and every channel the user already follows is
 * removed from those groups before the group adapter is refreshed. A failure shows the offline
 * state; an empty response returns with nothing changed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.ChannelActivity;

import java.util.Collection;

public class ChannelListLoadListener implements DisposeDataListener {
    private final ChannelActivity channelActivity;

    public ChannelListLoadListener(ChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
    }

    @Override
    public void onFailure(String reasonObj) {
        channelActivity.showOffLine();
    }

    @Override
    public void onSuccess(String responseObj) {
        if (TextUtils.isEmpty(responseObj)) {
            return;
        }

        Gson gson = new Gson();

        // Parsed groups are added to channelTypes rather than replacing it, so a repeated
        // successful load appends the groups again.
        channelActivity.channelTypes.addAll(
                (Collection) gson.fromJson(responseObj, new ChannelListTypeToken(this).getType()));

        // Drop channels the user already follows from the available groups
        for (ChannelItem item : Constant.listLikeChannels.get(channelActivity.menuid)) {
            for (int i = 0; i < channelActivity.channelTypes.size(); i++) {
                for (int j = 0; j < channelActivity.channelTypes.get(i).getChannel_list().size(); j++) {
                    // Only the first match in each group is removed. The break then moves on to
                    // the next group, so index j is never reused after the removal has shifted
                    // later elements down.
                    if (item.getChannelid().equals(((ChannelItem) channelActivity.channelTypes.get(i).getChannel_list().get(j)).getChannelid())) {
                        channelActivity.channelTypes.get(i).getChannel_list().remove(j);
                        break;
                    }
                }
            }
        }

        channelActivity.typeAdapter.notifyDataSetChanged();
    }
}
