/*
 * Zero-argument Kotlin function used as a lazy initializer: each invoke builds a new
 * SubscribeRepository, and the shared INSTANCE is what MediaConvergenceChannelPresenter passes to
 * LazyKt.lazy.
 */
package app.channel.presenter;

import channel.model.SubscribeRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelModelFactory3 extends Lambda<SubscribeRepository> implements Function0<SubscribeRepository> {
    public static final ChannelModelFactory3 INSTANCE;

    @Override
    public final SubscribeRepository invoke() {
        return new SubscribeRepository();
    }
    public ChannelModelFactory3() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }

    static {
        ChannelModelFactory3 factory = new ChannelModelFactory3();
        INSTANCE = factory;
    }
}
