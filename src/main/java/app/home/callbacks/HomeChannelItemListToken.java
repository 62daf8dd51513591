/*
 * A Gson type token that captures List<ChannelItem>, so JSON arrays can be parsed into channel
 * lists despite type erasure. The fragment reference is stored but not read here.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.fragment.HomeListLikeFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HomeChannelItemListToken extends TypeToken<List<ChannelItem>> {
    public final HomeListLikeFragment fragment;

    public HomeChannelItemListToken(HomeListLikeFragment fragment) {
        this.fragment = fragment;
    }
}
