/*
 * Gson TypeToken subclass that captures the generic type List<ChannelItem>, so parsed lists hold
 * typed ChannelItem elements. It also holds a LoginActivity reference.
 */
package app.login.ui;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.activity.LoginActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson 解析频道列表时使用的类型标记
public class ChannelListToken extends TypeToken<List<ChannelItem>> {

    public final LoginActivity activity;

    public ChannelListToken(final LoginActivity activity) {
        this.activity = activity;
    }

}
