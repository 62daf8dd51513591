/*
 * Zero-argument Kotlin lambda that builds a new HeadLineAdapter for the given HeadLinePostActivity
 * on every invoke. The super(0) call declares the lambda's arity as zero.
 */
package app.ui.listener;

import com.veldato.nanming.activity.HeadLinePostActivity;

import app.article.adapter.HeadLineAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeadLineHelperFactory extends Lambda<HeadLineAdapter> implements Function0<HeadLineAdapter> {
  public final HeadLinePostActivity activity;

  @Override
  public final HeadLineAdapter invoke() {
    return new HeadLineAdapter(this.activity);
  }

  public HeadLineHelperFactory(HeadLinePostActivity activity) {
    super(0);
    this.activity = activity;
  }
}
