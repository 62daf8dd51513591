/*
 * Captures the generic type List<ChannelItem> for Gson parsing of channel arrays. The fragment it
 * receives is only kept in a field.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.fragment.HomeListLikeFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HomeChannelListToken extends TypeToken<List<ChannelItem>> {
    public final HomeListLikeFragment fragment;

    public HomeChannelListToken(HomeListLikeFragment fragment) {
        this.fragment = fragment;
    }
}
