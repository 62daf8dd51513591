/*
 * Opens the channel detail screen for a channel tapped in HomeAdapter's paged grid, using the
 * adapter's context.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import app.listener.OnItemClickListener;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.activity.ChannelDetailActivity;

/**
 * Opens the channel detail screen for a channel tapped in HomeAdapter's paged channel grid.
 */
public class ChannelItemClickListener2 implements OnItemClickListener<ChannelItem> {
    public final HomeAdapter homeAdapter;

    public ChannelItemClickListener2(HomeAdapter homeAdapter) {
        this.homeAdapter = homeAdapter;
    }

    @Override
    public void onItemClick(View itemView, int position, ChannelItem data) {
        Intent intent = new Intent(HomeAdapter.getContext(homeAdapter), ChannelDetailActivity.class);
        // Only the tapped ChannelItem is used; the view and position are ignored. The item is
        // passed under the key "channel".
        intent.putExtra("channel", data);
        HomeAdapter.getContext(homeAdapter).startActivity(intent);
    }
}
