/*
 * RxJava error handler for subscribeChannel that passes the throwable's message text, which may be
 * null, to the view's showMessage. Nothing happens when no view is attached.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import io.reactivex.functions.Consumer;

public final class MessageErrorConsumer<T> implements Consumer<Throwable> {

    public final MediaConvergenceChannelPresenter presenter;

    public MessageErrorConsumer(MediaConvergenceChannelPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        SubscribeManageView view = presenter.getRootView();
        if (view != null) {
            view.showMessage(error.getMessage());
        }
    }
}
