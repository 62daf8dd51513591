/*
 * A Gson type token for List<ChannelItem>, which ChannelSyncListener uses to parse subscribed
 * channels. The listener reference is stored but never read.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.ChannelItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SubscriptionListToken extends TypeToken<List<ChannelItem>> {
    public final ChannelSyncListener listener;

    public SubscriptionListToken(ChannelSyncListener listener) {
        this.listener = listener;
    }
}
