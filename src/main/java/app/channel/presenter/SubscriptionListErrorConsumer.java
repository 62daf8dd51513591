/*
 * Failure callback for loading subscribed channels that ignores the throwable and tells the
 * attached view its editing is done.
 */
package app.channel.presenter;

import channel.view.SubListUpdateView;

import io.reactivex.functions.Consumer;

public final class SubscriptionListErrorConsumer<T> implements Consumer<Throwable> {
    public final SubListPresenter presenter;

    public SubscriptionListErrorConsumer(SubListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        SubListUpdateView view = this.presenter.getRootView();
        if (view != null) {
            view.showEditDone();
        }
    }
}
