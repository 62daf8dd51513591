package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.ChannelDetailActivity;

/**
 * Opens the channel detail screen for the first of HomeAdapter's three fixed channel images
 * (channelList item 0).
 */
public class FirstChannelClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;

    public FirstChannelClickListener(HomeAdapter homeAdapter) {
        this.homeAdapter = homeAdapter;
    }

    @Override
    public void onClick(View v) {
        if (homeAdapter.channelList == null || homeAdapter.channelList.size() <= 0) {
            return;
        }
        Intent intent = new Intent(HomeAdapter.getContext(homeAdapter), ChannelDetailActivity.class);
        intent.putExtra("channel", homeAdapter.channelList.get(0));
        HomeAdapter.getContext(homeAdapter).startActivity(intent);
    }
}
