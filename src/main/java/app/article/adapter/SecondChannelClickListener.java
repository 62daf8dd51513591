package app.article.adapter;

/**
 * Opens the channel detail screen for the second of HomeAdapter's three fixed channel images
 * (channelList item 1).
 */
public class SecondChannelClickListener extends FirstChannelClickListener {

    public SecondChannelClickListener(HomeAdapter homeAdapter) {
        // Index 1, so taps are ignored while channelList holds fewer than two channels.
        super(homeAdapter, 1);
    }
}
