/*
 * Zero-argument Kotlin lambda that builds a new HeadlinePostPresenter on each invoke. The shared
 * INSTANCE carries no state.
 */
package app.ui.listener;

import app.channel.presenter.HeadlinePostPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayloadFactory extends Lambda<HeadlinePostPresenter> implements Function0<HeadlinePostPresenter> {
  public static final PayloadFactory INSTANCE = new PayloadFactory();

  @Override
  public final HeadlinePostPresenter invoke() {
    return new HeadlinePostPresenter();
  }

  public PayloadFactory() {
    super(0);
  }
}
