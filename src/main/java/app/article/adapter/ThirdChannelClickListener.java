package app.article.adapter;

/**
 * Opens the channel detail screen for the third of HomeAdapter's three fixed channel images
 * (channelList item 2).
 */
public class ThirdChannelClickListener extends FirstChannelClickListener {

    public ThirdChannelClickListener(HomeAdapter homeAdapter) {
        // The index is zero-based, so 2 picks the third of the channel images.
        super(homeAdapter, 2);
    }
}
