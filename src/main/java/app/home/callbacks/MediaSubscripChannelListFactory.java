/*
 * Stateless Kotlin function object that returns a new, empty ArrayList of
 * MediaSubscripChannelModel on each invoke(). It captures nothing, so one shared INSTANCE serves
 * every caller while no two calls share a list.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.MediaSubscripChannelModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class MediaSubscripChannelListFactory extends Lambda<ArrayList<MediaSubscripChannelModel>> implements Function0<ArrayList<MediaSubscripChannelModel>> {
    public static final MediaSubscripChannelListFactory INSTANCE = new MediaSubscripChannelListFactory();

    public MediaSubscripChannelListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<MediaSubscripChannelModel> invoke() {
        return new ArrayList();
    }
}
