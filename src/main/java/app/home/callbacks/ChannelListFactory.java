/*
 * Supplies a fresh, empty, mutable ArrayList of ChannelItem on each invoke, through one shared
 * Kotlin function object.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.ChannelItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelListFactory extends Lambda<ArrayList<ChannelItem>> implements Function0<ArrayList<ChannelItem>> {
  public static final ChannelListFactory INSTANCE;

  @Override
  public final ArrayList<ChannelItem> invoke() {
    // Each call returns a separate list, so callers never share or overwrite each other's
    // contents.
    return new ArrayList<>();
  }

  public ChannelListFactory() {
    // An arity of zero matches Function0, which takes no arguments.
    super(0);
  }

  static {
    ChannelListFactory channellistfactory = new ChannelListFactory();
    INSTANCE = channellistfactory;
  }
}
