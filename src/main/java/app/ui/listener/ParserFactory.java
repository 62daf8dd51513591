/*
 * Zero-argument Kotlin lambda that builds a new SubListPresenter on each invoke. The shared
 * INSTANCE carries no state.
 */
package app.ui.listener;

import app.channel.presenter.SubListPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParserFactory extends Lambda<SubListPresenter> implements Function0<SubListPresenter> {
  public static final ParserFactory INSTANCE = new ParserFactory();

  @Override
  public final SubListPresenter invoke() {
    return new SubListPresenter();
  }

  public ParserFactory() {
    super(0);
  }
}
