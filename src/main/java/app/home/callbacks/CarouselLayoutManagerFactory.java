/*
 * Supplies, on demand, the CarouselLayoutManager for a media channel fragment. It is built from
 * the fragment's host context and a 140 dp value converted to pixels.
 */
package app.home.callbacks;

import app.util.DensityUtils;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.veldato.nanming.widget.auto2carouseweiget.CarouselLayoutManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CarouselLayoutManagerFactory extends Lambda<CarouselLayoutManager> implements Function0<CarouselLayoutManager> {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final CarouselLayoutManager invoke() {
        return new CarouselLayoutManager(fragment.getHostContext(), DensityUtils.dpToPx(140));
    }

    public CarouselLayoutManagerFactory(MediaConvergenceChannelFragment fragment) {
        // 0 is the arity Lambda expects for a Function0.
        super(0);
        this.fragment = fragment;
    }

}
