/*
 * Supplies a new SubscribePresenter each time it is invoked, as a zero-argument Kotlin function
 * object with one shared instance.
 */
package app.home.callbacks;

import app.channel.presenter.SubscribePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelDetailFactory extends Lambda<SubscribePresenter> implements Function0<SubscribePresenter> {
  public static final ChannelDetailFactory INSTANCE;

  @Override
  public final SubscribePresenter invoke() {
    return new SubscribePresenter();
  }

  public ChannelDetailFactory() {
    // Passing 0 gives Kotlin's Lambda base an arity of zero, which matches the Function0
    // interface.
    super(0);
  }

  static {
    // The single shared instance is built once, when the class is initialised, and is reused by
    // every caller.
    ChannelDetailFactory channeldetailfactory = new ChannelDetailFactory();
    INSTANCE = channeldetailfactory;
  }
}
