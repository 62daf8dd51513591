/*
 * Gson type token that yields List<ChannelModel>. ChannelListLoadListener uses it to parse the
 * channel group response with the element type kept.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.ChannelModel;

import java.util.List;

public class ChannelListTypeToken extends TypeToken<List<ChannelModel>> {
    private final ChannelListLoadListener channelListLoadListener;

    public ChannelListTypeToken(ChannelListLoadListener channelListLoadListener) {
        this.channelListLoadListener = channelListLoadListener;
    }
}
