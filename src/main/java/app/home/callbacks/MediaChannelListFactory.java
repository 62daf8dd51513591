/*
 * Supplies an empty, mutable list of subscription channel models on demand.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.MediaSubscripChannelModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class MediaChannelListFactory extends Lambda<ArrayList<MediaSubscripChannelModel>>
        implements Function0<ArrayList<MediaSubscripChannelModel>> {
    public static final MediaChannelListFactory INSTANCE = new MediaChannelListFactory();

    @Override
    public final ArrayList<MediaSubscripChannelModel> invoke() {
        // A fresh list each call, so callers never share one.
        return new ArrayList<>();
    }

    public MediaChannelListFactory() {
        super(0);
    }

}
