/*
 * Forwards a click on a channel title to the listener the item adapter holds at that moment,
 * passing the row position captured when the row was bound.
 */
package app.article.adapter;

import android.view.View;

public class ChannelItemClickForwarder implements View.OnClickListener {
    public final ChannelItemAdapter channelItemAdapter;
    public final int position;

    public ChannelItemClickForwarder(ChannelItemAdapter channelItemAdapter, int position) {

        this.channelItemAdapter = channelItemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.channelItemAdapter.clickListener.onItemClick(view, this.position);
    }
}
