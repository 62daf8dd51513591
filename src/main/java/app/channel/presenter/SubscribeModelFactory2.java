/*
 * A zero-argument Kotlin function whose shared INSTANCE creates a new SubscribeRemoteSource per
 * invoke; SubListPresenter builds its model lazily from it.
 */
package app.channel.presenter;

import channel.model.SubscribeRemoteSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscribeModelFactory2 extends Lambda<SubscribeRemoteSource> implements Function0<SubscribeRemoteSource> {
    public static final SubscribeModelFactory2 INSTANCE = new SubscribeModelFactory2();

    public SubscribeModelFactory2() {
        super(0);
    }

    @Override
    public final SubscribeRemoteSource invoke() {
        return new SubscribeRemoteSource();
    }
}
