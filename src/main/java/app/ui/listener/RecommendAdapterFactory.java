/*
 * Zero-argument lambda that creates a ChannelTabAdapter bound to the given
 * RecommendSubscribeActivity. Each invoke returns a new adapter, so a caller that wants a single
 * adapter must keep the first result.
 */
package app.ui.listener;

import com.veldato.nanming.activity.RecommendSubscribeActivity;

import app.article.adapter.ChannelTabAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendAdapterFactory extends Lambda<ChannelTabAdapter> implements Function0<ChannelTabAdapter> {
  public final RecommendSubscribeActivity activity;

  @Override
  public final ChannelTabAdapter invoke() {
    return new ChannelTabAdapter(this.activity);
  }

  public RecommendAdapterFactory(RecommendSubscribeActivity activity) {
    super(0);
    this.activity = activity;
  }
}
