package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.ChannelDetailActivity;

/**
 * Opens the channel detail screen for the first of HomeAdapter's three fixed channel images
 * (channelList item 0); the second and third images use the same with their index.
 */
public class FirstChannelClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    private final int index;

    public FirstChannelClickListener(HomeAdapter homeAdapter) {
        this(homeAdapter, 0);
    }

    /**
     * Package-private, so subclasses can choose the channelList index.
     */
    FirstChannelClickListener(HomeAdapter homeAdapter, int index) {
        this.homeAdapter = homeAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A tap before channelList has index + 1 items does nothing. For example, with two
        // channels an index of 2 is ignored.
        if (homeAdapter.channelList == null || homeAdapter.channelList.size() <= index) {
            return;
        }
        Intent intent = new Intent(HomeAdapter.getContext(homeAdapter), ChannelDetailActivity.class);
        intent.putExtra("channel", homeAdapter.channelList.get(index));
        HomeAdapter.getContext(homeAdapter).startActivity(intent);
    }
}
