/*
 * Opens ChannelDetailActivity when a channel item in the home list is clicked. The whole
 * ChannelItem travels in the "channel" extra, and HomeAdapter2's static accessor supplies the
 * Context that both builds the Intent and starts it.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import app.listener.OnItemClickListener;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.activity.ChannelDetailActivity;

public class ChannelClickListener2 implements OnItemClickListener<ChannelItem> {
    public final HomeAdapter2 homeAdapter;

    public ChannelClickListener2(HomeAdapter2 homeAdapter) {
        this.homeAdapter = homeAdapter;
    }

    @Override
    public void onItemClick(View itemView, int position, ChannelItem data) {
        Intent intent = new Intent(HomeAdapter2.getContext(homeAdapter), ChannelDetailActivity.class);
        intent.putExtra("channel", data);
        HomeAdapter2.getContext(homeAdapter).startActivity(intent);

    }
}
