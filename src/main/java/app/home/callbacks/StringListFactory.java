/*
 * Supplies a fresh, empty ArrayList of String on each invoke, through one shared zero-argument
 * Kotlin function object.
 */
package app.home.callbacks;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringListFactory extends Lambda<ArrayList<String>> implements Function0<ArrayList<String>> {
  public static final StringListFactory INSTANCE;

  @Override
  public final ArrayList<String> invoke() {
    // Callers each get their own list, so adding to one never affects another.
    return new ArrayList<>();
  }

  public StringListFactory() {
    // An arity of zero matches Function0.
    super(0);
  }

  static {
    StringListFactory stringlistfactory = new StringListFactory();
    INSTANCE = stringlistfactory;
  }
}
