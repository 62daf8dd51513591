/*
 * A zero-argument function that returns a new, empty ChannelItem list on every call. The shared
 * INSTANCE holds no state, so one object can serve all callers.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.ChannelItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ChannelItemListFactory extends Lambda<ArrayList<ChannelItem>> implements Function0<ArrayList<ChannelItem>> {
    public static final ChannelItemListFactory INSTANCE = new ChannelItemListFactory();

    public ChannelItemListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<ChannelItem> invoke() {
        return new ArrayList<>();
    }

}
