/*
 * Kotlin zero-argument function object whose invoke() builds a new SubscriptionAdapter on the
 * fragment's host context. Nothing is cached, so each call returns a fresh adapter, and super(0)
 * gives the Lambda base an arity of zero.
 */
package app.home.callbacks;

import app.article.adapter.SubscriptionAdapter;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelPresenterFactory extends Lambda<SubscriptionAdapter> implements Function0<SubscriptionAdapter> {
    private final MediaConvergenceChannelFragment fragment;

    public ChannelPresenterFactory(MediaConvergenceChannelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final SubscriptionAdapter invoke() {
        return new SubscriptionAdapter(fragment.getHostContext());
    }
}
