package app.home.callbacks;

import app.widget.helper.ChannelHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless factory; each invoke returns a new ChannelHelper.
 */
public final class ChannelModelFactory2 extends Lambda<ChannelHelper> implements Function0<ChannelHelper> {
    public static final ChannelModelFactory2 INSTANCE = new ChannelModelFactory2();

    @Override
    public final ChannelHelper invoke() {
        return new ChannelHelper();
    }

    public ChannelModelFactory2() {
        super(0);
    }

}
