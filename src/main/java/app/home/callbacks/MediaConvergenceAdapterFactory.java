/*
 * Builds a new SubscriptionAdapter for the media convergence fragment each time it is invoked, as
 * a zero-argument Kotlin function object.
 */
package app.home.callbacks;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

import app.article.adapter.SubscriptionAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaConvergenceAdapterFactory extends Lambda<SubscriptionAdapter> implements Function0<SubscriptionAdapter> {
  public final MediaConvergenceFragment fragment;

  @Override
  public final SubscriptionAdapter invoke() {
    // The context is read from the fragment when invoke runs, not at construction, so the fragment
    // must have a host context by then.
    return new SubscriptionAdapter(this.fragment.getHostContext());
  }

  public MediaConvergenceAdapterFactory(MediaConvergenceFragment fragment) {
    // An arity of zero matches Function0.
    super(0);
    this.fragment = fragment;
  }
}
