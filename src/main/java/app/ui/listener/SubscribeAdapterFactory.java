/*
 * Zero-argument lambda that creates a new SubListAdapter for the recommend subscribe activity on
 * each invoke. It always passes false as the adapter's second constructor argument.
 */
package app.ui.listener;

import com.veldato.nanming.activity.RecommendSubscribeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscribeAdapterFactory extends Lambda<SubListAdapter> implements Function0<SubListAdapter> {
  public final RecommendSubscribeActivity activity;

  @Override
  public final SubListAdapter invoke() {
    return new SubListAdapter(this.activity, false);
  }

  public SubscribeAdapterFactory(RecommendSubscribeActivity activity) {
    super(0);
    this.activity = activity;
  }
}
