/*
 * Zero-argument Kotlin lambda that returns a new, empty ArrayList of SubListBean on each invoke.
 * The shared INSTANCE keeps no state.
 */
package app.ui.listener;

import com.veldato.module.common.Model.SubListBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SubListFactory extends Lambda<ArrayList<SubListBean>> implements Function0<ArrayList<SubListBean>> {
  public static final SubListFactory INSTANCE = new SubListFactory();

  @Override
  public final ArrayList<SubListBean> invoke() {
    return new ArrayList<>();
  }

  public SubListFactory() {
    super(0);
  }
}
