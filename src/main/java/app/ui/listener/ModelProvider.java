/*
 * Kotlin Function0 lambda, used through INSTANCE, whose invoke builds a new SubscribePresenter2 on
 * every call.
 */
package app.ui.listener;

import app.channel.presenter.SubscribePresenter2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelProvider extends Lambda<SubscribePresenter2> implements Function0<SubscribePresenter2> {
    public static final ModelProvider INSTANCE = new ModelProvider();

    public ModelProvider() {
        // The 0 passed to Lambda is the arity of this no-argument function.
        super(0);
    }

    @Override
    public final SubscribePresenter2 invoke() {
        return new SubscribePresenter2();
    }
}
