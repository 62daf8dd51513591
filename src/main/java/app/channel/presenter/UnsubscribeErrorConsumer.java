/*
 * Unsubscribe failure callback that shows the throwable's message on the attached view; a
 * throwable without a message passes null through.
 */
package app.channel.presenter;

import channel.view.SubListUpdateView;

import io.reactivex.functions.Consumer;

public final class UnsubscribeErrorConsumer<T> implements Consumer<Throwable> {
    public final SubListPresenter presenter;

    public UnsubscribeErrorConsumer(SubListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        SubListUpdateView view = this.presenter.getRootView();
        if (view != null) {
            view.showMessage(it.getMessage());
        }
    }
}
