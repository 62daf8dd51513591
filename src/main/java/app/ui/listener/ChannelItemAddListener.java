/*
 * Adds the tapped channel, taken from the activity's selectedItems, to the user's channels. A
 * logged-in user goes through the activity's subscribeChannelAt. Otherwise the item is appended to
 * savedChannels, the list is cached under menuidstr, and applyDeselect updates the screen.
 */
package app.ui.listener;

import android.view.View;

import app.events.ItemClickListener;
import app.util.CacheHelper;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.activity.ChannelActivity;

public class ChannelItemAddListener implements ItemClickListener {

    public final ChannelActivity activity;

    public ChannelItemAddListener(ChannelActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes selectedItems, so it must come from that list's adapter. A position
        // from another list would pick the wrong item.
        ChannelItem item = activity.selectedItems.get(position);
        if (ChannelActivity
            .isUserLoggedIn(activity)) {

            activity.subscribeChannelAt(item,
                position);

        } else {

            activity.savedChannels.add(item);

            // The local save is written to the cache, as removal does.
            CacheHelper.put(activity,
                activity.menuidstr,
                activity.savedChannels);

            ChannelActivity
                .applyDeselect(activity,
                    item, position);
        }
    }
}
