/*
 * A zero-argument Kotlin function whose shared INSTANCE creates a new SubscribeRemoteSource per
 * invoke; super(0) gives the lambda arity zero.
 */
package app.channel.presenter;

import channel.model.SubscribeRemoteSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaModelFactory extends Lambda<SubscribeRemoteSource> implements Function0<SubscribeRemoteSource> {
    public static final MediaModelFactory INSTANCE = new MediaModelFactory();

    public MediaModelFactory() {
        super(0);
    }

    @Override
    public final SubscribeRemoteSource invoke() {
        return new SubscribeRemoteSource();
    }
}
