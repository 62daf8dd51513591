/*
 * Kotlin zero-argument function object that creates a new SubscribeRemoteSource on each invoke.
 * Its single static INSTANCE is what SubscribePresenter passes to LazyKt.lazy to build its model
 * on first use.
 */
package app.channel.presenter;

import channel.model.SubscribeRemoteSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscribeModelFactory extends Lambda<SubscribeRemoteSource> implements Function0<SubscribeRemoteSource> {
    @Override
    public final SubscribeRemoteSource invoke() {
        return new SubscribeRemoteSource();
    }

    public static final SubscribeModelFactory INSTANCE;

    public SubscribeModelFactory() {
        super(0);
    }

    static {
        SubscribeModelFactory instance = new SubscribeModelFactory();
        INSTANCE = instance;
    }
}
