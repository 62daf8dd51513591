/*
 * Supplies a fresh, empty ArrayList of SubListBean on each invoke, from a single shared
 * zero-argument Kotlin function object.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubListFactory extends Lambda<ArrayList<SubListBean>> implements Function0<ArrayList<SubListBean>> {
  public static final SubListFactory INSTANCE;

  @Override
  public final ArrayList<SubListBean> invoke() {
    // No list is reused between calls, so every caller's contents stay independent.
    return new ArrayList<>();
  }

  public SubListFactory() {
    // An arity of zero tells Kotlin's Lambda base that this function takes no arguments.
    super(0);
  }

  static {
    SubListFactory sublistfactory = new SubListFactory();
    INSTANCE = sublistfactory;
  }
}
