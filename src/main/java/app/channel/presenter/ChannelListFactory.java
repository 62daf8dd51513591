/*
 * A zero-argument Kotlin function whose shared INSTANCE returns a fresh empty ArrayList of
 * ChannelItem on every invoke; super(0) declares the lambda's arity as zero.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.ChannelItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelListFactory extends Lambda<ArrayList<ChannelItem>> implements Function0<ArrayList<ChannelItem>> {
    public static final ChannelListFactory INSTANCE = new ChannelListFactory();

    public ChannelListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<ChannelItem> invoke() {
        return new ArrayList<>();
    }
}
