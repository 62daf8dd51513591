/*
 * Kotlin zero-argument function object that builds a new SubscribeRemoteSource each time invoke
 * runs. The static initializer creates the one shared INSTANCE, which can be handed to a lazy
 * delegate as its initializer.
 */
package app.channel.presenter;

import channel.model.SubscribeRemoteSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelModelFactory extends Lambda<SubscribeRemoteSource> implements Function0<SubscribeRemoteSource> {
    @Override
    public final SubscribeRemoteSource invoke() {
        return new SubscribeRemoteSource();
    }

    public static final ChannelModelFactory INSTANCE;

    public ChannelModelFactory() {
        super(0);
    }

    static {
        ChannelModelFactory instance = new ChannelModelFactory();
        INSTANCE = instance;
    }
}
