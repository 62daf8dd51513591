/*
 * Zero-argument Kotlin lambda that returns a new, empty ArrayList of HeadLinePostBean on every
 * invoke. The shared INSTANCE holds no state, so one object serves all callers.
 */
package app.ui.listener;

import com.veldato.module.common.Model.HeadLinePostBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class HeadLineListFactory extends Lambda<ArrayList<HeadLinePostBean>> implements Function0<ArrayList<HeadLinePostBean>> {
  public static final HeadLineListFactory INSTANCE = new HeadLineListFactory();

  @Override
  public final ArrayList<HeadLinePostBean> invoke() {
    return new ArrayList<>();
  }

  public HeadLineListFactory() {
    super(0);
  }
}
