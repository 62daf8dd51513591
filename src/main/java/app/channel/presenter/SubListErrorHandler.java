/*
 * Error callback that turns the throwable into a display message through ExceptionHandle's
 * companion. It shows that message as a subscribe error on the presenter's attached view.
 */
package app.channel.presenter;

import com.veldato.module.common.net.mvpnet.exception.ExceptionHandle;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SubListErrorHandler<T> implements Consumer<Throwable> {
    public final SubscribePresenter presenter;

    @Override
    public final void accept(Throwable it) {
        SubscribeEditView view = this.presenter.getRootView();
        if (view != null) {
            ExceptionHandle.Companion companion = ExceptionHandle.Companion;
            // Kotlin's not-null check throws here, naming "it", if a null throwable arrives, so
            // handleException never receives null.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            view.showSubscribeError(companion.handleException(it));
        }

    }

    public SubListErrorHandler(SubscribePresenter presenter) {
        this.presenter = presenter;
    }
}
