package app.home.callbacks;

import app.client.home.widget.helper.CarouselHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless singleton factory that creates a fresh CarouselHelper on each invoke.
 */
public final class CarouselHelperFactory extends Lambda<CarouselHelper> implements Function0<CarouselHelper> {
    public static final CarouselHelperFactory INSTANCE = new CarouselHelperFactory();

    public CarouselHelperFactory() {
        super(0);
    }

    @Override
    public final CarouselHelper invoke() {
        return new CarouselHelper();
    }
}
