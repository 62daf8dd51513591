/*
 * Builds a new HomeChannelPresenter each time it is invoked, through a single shared zero-argument
 * Kotlin function object.
 */
package app.home.callbacks;

import app.channel.presenter.HomeChannelPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelModelFactory extends Lambda<HomeChannelPresenter> implements Function0<HomeChannelPresenter> {
  public static final ChannelModelFactory INSTANCE;

  @Override
  public final HomeChannelPresenter invoke() {
    // No presenter is cached here, so every invoke hands out an independent instance.
    return new HomeChannelPresenter();
  }

  public ChannelModelFactory() {
    // An arity of zero tells Kotlin's Lambda base that this function takes no arguments.
    super(0);
  }

  static {
    ChannelModelFactory channelmodelfactory = new ChannelModelFactory();
    INSTANCE = channelmodelfactory;
  }
}
