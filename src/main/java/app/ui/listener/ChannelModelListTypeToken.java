package app.ui.listener;

import c.h.b.c.a_2;

import com.veldato.module.common.Model.ChannelModel;

import java.util.List;

/**
 * Its generic supertype carries List<ChannelModel> for the demand channel parser.
 */
public class ChannelModelListTypeToken extends a_2<List<ChannelModel>> {
    private final DemandChannelListCallback demandChannelListCallback;

    public ChannelModelListTypeToken(DemandChannelListCallback demandChannelListCallback) {
        this.demandChannelListCallback = demandChannelListCallback;
    }
}
