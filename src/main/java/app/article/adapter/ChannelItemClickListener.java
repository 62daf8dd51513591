/*
 * Handles a tap on a channel inside a group. It ignores taps that follow too closely on the last
 * accepted one, removes the channel from the group's list, posts it on the default EventBus as a
 * ChannelSelectEvent, and refreshes the nested grid.
 */
package app.article.adapter;

import android.view.View;

import app.model.ChannelSelectEvent;
import app.events.ItemClickListener;

import com.veldato.module.common.Model.ChannelItem;

import org.greenrobot.eventbus.EventBus;

public class ChannelItemClickListener implements ItemClickListener {
    public final ChannelGroupAdapter channelGroupAdapter;
    public final int position;
    public final ChannelItemAdapter channelItemAdapter;
    /**
     * Time of the last accepted tap; it starts at 0, so the first tap always passes the 500 ms
     * check.
     */
    private long lastClickTime = 0;

    public ChannelItemClickListener(ChannelGroupAdapter channelGroupAdapter, int position, ChannelItemAdapter channelItemAdapter) {

        this.channelGroupAdapter = channelGroupAdapter;
        this.position = position;
        this.channelItemAdapter = channelItemAdapter;
    }

    @Override
    public void onItemClick(View view, int i) {

        long current = System.currentTimeMillis();

        // A tap within 500 ms of the last accepted tap is ignored.
        if (current - lastClickTime > 500) {
            lastClickTime = current;
        } else {
            return;
        }
        // The item is read before removal so that the event carries it. Removal shifts later
        // channels down by one: taking index 1 from [a, b, c] leaves [a, c] with c now at index 1,
        // which is why the whole grid is refreshed afterwards.
        ChannelItem item = channelGroupAdapter.groups.get(position).getChannel_list().get(i);
        channelGroupAdapter.groups.get(position).getChannel_list().remove(i);
        EventBus.getDefault().post(new ChannelSelectEvent(item));
        channelItemAdapter.notifyDataSetChanged();
    }
}
