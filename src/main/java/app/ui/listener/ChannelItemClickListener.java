/*
 * Removes a tapped channel from the user's channels on the channel screen. The item is read from
 * Constant.listLikeChannels for the activity's menuid at the tapped position, and fixed items are
 * ignored. Logged-out users edit savedChannels locally and rewrite the cache under menuidstr;
 * logged-in users go through the activity's unsubscribeChannel.
 */
package app.ui.listener;

import android.view.View;

import app.events.ItemClickListener;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.activity.ChannelActivity;

import app.util.CacheHelper;

public class ChannelItemClickListener implements ItemClickListener {

    public final ChannelActivity activity;

    public ChannelItemClickListener(ChannelActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ChannelItem item = (Constant.listLikeChannels
            .get(activity.menuid)).get(position);
        // 非固定栏目可以删除
        if (!item.isFixed()) {
            if (!ChannelActivity.isUserLoggedIn(
                activity)) {

                final String chnnId = item
                    .getChannelid();

                // Entries are matched by channel id, not by object identity, and only the first
                // match is removed. If nothing matches, the list stays as it was but is still
                // written back to the cache.
                for (int count = 0; count < activity.savedChannels
                    .size(); ++count) {
                    if (activity.savedChannels.get(count)
                        .getChannelid().equals(chnnId)) {
                        activity.savedChannels
                            .remove(count);
                        break;
                    }
                }

                CacheHelper.put(activity,
                    activity.menuidstr,
                    activity.savedChannels);

                // This runs after the cache write and receives the same item and position that
                // were tapped.
                ChannelActivity
                    .applySelect(activity,
                        item, position);
            } else {

                activity
                    .unsubscribeChannel(item,
                        position);
            }
        }
    }

}
