/*
 * Stateless Kotlin zero-argument function whose invoke() returns a new
 * MediaConvergenceChannelPresenter on every call; it captures nothing, so the shared INSTANCE
 * serves all callers.
 */
package app.home.callbacks;

import app.channel.presenter.MediaConvergenceChannelPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConveniceServiceModelFactory extends Lambda<MediaConvergenceChannelPresenter> implements Function0<MediaConvergenceChannelPresenter> {
    public static final ConveniceServiceModelFactory INSTANCE = new ConveniceServiceModelFactory();

    public ConveniceServiceModelFactory() {
        super(0);
    }

    @Override
    public final MediaConvergenceChannelPresenter invoke() {
        return new MediaConvergenceChannelPresenter();
    }
}
