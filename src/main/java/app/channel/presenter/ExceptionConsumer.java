/*
 * RxJava error handler for loadMediaChannels that converts the throwable through ExceptionHandle's
 * handleException and hands the result to the presenter's current view.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import com.veldato.module.common.net.mvpnet.exception.ExceptionHandle;
import io.reactivex.functions.Consumer;

public final class ExceptionConsumer<T> implements Consumer<Throwable> {

    public final MediaConvergenceChannelPresenter presenter;

    public ExceptionConsumer(MediaConvergenceChannelPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        SubscribeManageView view = presenter.getRootView();
        // With no view attached, the error is dropped without being reported or logged.
        if (view != null) {
            ExceptionHandle.Companion companion = ExceptionHandle.Companion;
            view.showSubscribeError(companion.handleException(error));
        }
    }
}
