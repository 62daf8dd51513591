/*
 * Gson type token capturing the same List<? extends ChannelItem> type as ChannelListTypeToken.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.ChannelItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChannelListTypeToken2 extends TypeToken<List<? extends ChannelItem>> {
    public ChannelListTypeToken2() {
    }
}
