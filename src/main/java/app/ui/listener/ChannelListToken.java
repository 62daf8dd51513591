/*
 * Subclassing TypeToken keeps the generic type List<ChannelItem> available at runtime. Gson needs
 * that to parse a JSON array into ChannelItem objects.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.activity.ChannelActivity;

import java.util.List;

public class ChannelListToken extends TypeToken<List<ChannelItem>> {
  public final ChannelActivity activity;

  public ChannelListToken(ChannelActivity activity) {
    this.activity = activity;
  }
}
