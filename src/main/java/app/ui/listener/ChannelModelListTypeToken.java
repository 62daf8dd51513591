/*
 * Gson type token for List<ChannelModel>. The subclass carries the generic argument past erasure,
 * so getType() can be handed straight to fromJson.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.ChannelModel;

import java.util.List;

public class ChannelModelListTypeToken extends TypeToken<List<ChannelModel>> {
    private final DemandChannelListCallback demandChannelListCallback;

    public ChannelModelListTypeToken(DemandChannelListCallback demandChannelListCallback) {
        this.demandChannelListCallback = demandChannelListCallback;
    }
}
