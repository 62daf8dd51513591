/*
 * Error callback that shows the throwable's raw message on the attached view. A throwable without
 * a message passes null to showMessage, and nothing is logged.
 */
package app.channel.presenter;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubscribeErrorConsumer<T> implements Consumer<Throwable> {
    public final SubscribePresenter presenter;

    @Override
    public final void accept(Throwable it) {
        SubscribeEditView view = presenter.getRootView();
        if (view != null) {
            view.showMessage(it.getMessage());
        }

    }

    public SubscribeErrorConsumer(SubscribePresenter presenter) {
        this.presenter = presenter;
    }
}
