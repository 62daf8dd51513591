package app.ui.listener;

import c.h.b.c.a_2;

import com.veldato.module.common.Model.ChannelModel;

import java.util.List;

/**
 * Its generic supertype carries List<ChannelModel>, so getType can give the element type to the
 * JSON parser.
 */
public class ChannelListTypeToken extends a_2<List<ChannelModel>> {
    private final ChannelListLoadListener channelListLoadListener;

    public ChannelListTypeToken(ChannelListLoadListener channelListLoadListener) {
        this.channelListLoadListener = channelListLoadListener;
    }
}
