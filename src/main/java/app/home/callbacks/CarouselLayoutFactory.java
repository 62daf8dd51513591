/*
 * Builds a new carousel layout manager for the fragment's host context on each invoke, so every
 * caller gets its own instance.
 */
package app.home.callbacks;

import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.veldato.nanming.widget.auto2carouseweiget.CarouselLayoutManager;

import app.util.DensityUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CarouselLayoutFactory extends Lambda<CarouselLayoutManager> implements Function0<CarouselLayoutManager> {
    public final MediaConvergenceFragment fragment;

    public CarouselLayoutFactory(MediaConvergenceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final CarouselLayoutManager invoke() {
        // dpToPx converts the 140 dp value to pixels for the current screen density before it
        // reaches the constructor.
        return new CarouselLayoutManager(fragment.getHostContext(), DensityUtils.dpToPx(140.0F));
    }
}
