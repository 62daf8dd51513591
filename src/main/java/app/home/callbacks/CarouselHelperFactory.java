package app.home.callbacks;

import com.veldato.nanming.widget.auto2carouseweiget.CenterSnapHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless singleton factory that creates a fresh CenterSnapHelper on each invoke.
 */
public final class CarouselHelperFactory extends Lambda<CenterSnapHelper> implements Function0<CenterSnapHelper> {
    public static final CarouselHelperFactory INSTANCE = new CarouselHelperFactory();

    public CarouselHelperFactory() {
        super(0);
    }

    @Override
    public final CenterSnapHelper invoke() {
        return new CenterSnapHelper();
    }
}
