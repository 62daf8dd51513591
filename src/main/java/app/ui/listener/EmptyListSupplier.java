/*
 * Supplies a new, empty list of subscription channel models each time it is invoked, as a
 * zero-argument Kotlin function with a single shared INSTANCE.
 */
package app.ui.listener;

import com.veldato.module.common.Model.MediaSubscripChannelModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class EmptyListSupplier extends Lambda<ArrayList<MediaSubscripChannelModel>>
        implements Function0<ArrayList<MediaSubscripChannelModel>> {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final ArrayList<MediaSubscripChannelModel> invoke() {
        // A fresh list on every call means callers never share one mutable list.
        return new ArrayList<MediaSubscripChannelModel>();
    }

    public EmptyListSupplier() {
        // The 0 passed to Lambda is the function's arity, matching invoke's zero parameters.
        super(0);
    }
}
