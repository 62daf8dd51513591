/*
 * Provides a fresh, empty ArrayList of SubArticleModel.ListBean on every invoke, through a single
 * shared zero-argument Kotlin function object.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.SubArticleModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeXiuwenListFactory extends Lambda<ArrayList<SubArticleModel.ListBean>>
        implements Function0<ArrayList<SubArticleModel.ListBean>> {
  public static final HomeXiuwenListFactory INSTANCE;

  @Override
  public final ArrayList<SubArticleModel.ListBean> invoke() {
    // A new list on each call keeps every caller's list separate from the others.
    return new ArrayList<>();
  }

  public HomeXiuwenListFactory() {
    // An arity of zero matches Function0, whose invoke takes no arguments.
    super(0);
  }

  static {
    HomeXiuwenListFactory homexiuwenlistfactory = new HomeXiuwenListFactory();
    INSTANCE = homexiuwenlistfactory;
  }
}
