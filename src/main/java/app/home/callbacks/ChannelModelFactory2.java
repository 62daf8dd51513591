/*
 * Kotlin-style no-argument function that produces a snap helper for the channel carousel.
 */
package app.home.callbacks;

import com.veldato.nanming.widget.auto2carouseweiget.CenterSnapHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless factory; each invoke returns a new CenterSnapHelper.
 */
public final class ChannelModelFactory2 extends Lambda<CenterSnapHelper> implements Function0<CenterSnapHelper> {
    /**
     * Single shared instance; it holds no fields, so one is enough.
     */
    public static final ChannelModelFactory2 INSTANCE = new ChannelModelFactory2();

    @Override
    public final CenterSnapHelper invoke() {
        return new CenterSnapHelper();
    }

    public ChannelModelFactory2() {
        // Arity 0, matching Function0.
        super(0);
    }

}
