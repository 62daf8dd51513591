/*
 * A zero-argument Kotlin function whose shared INSTANCE builds a new OverdueChannelRepository on
 * each invoke; super(0) sets the lambda's arity to zero.
 */
package app.channel.presenter;

import channel.model.OverdueChannelRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelModelFactory2 extends Lambda<OverdueChannelRepository> implements Function0<OverdueChannelRepository> {
    public static final ChannelModelFactory2 INSTANCE = new ChannelModelFactory2();

    public ChannelModelFactory2() {
        super(0);
    }

    @Override
    public final OverdueChannelRepository invoke() {
        return new OverdueChannelRepository();
    }
}
