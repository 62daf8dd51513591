/*
 * Subscribe failure callback for the subscription list screen that shows the throwable's message
 * on the attached view, passing null when the throwable has none.
 */
package app.channel.presenter;

import channel.view.SubListUpdateView;

import io.reactivex.functions.Consumer;

public final class SubscribeErrorConsumer2<T> implements Consumer<Throwable> {
    public final SubListPresenter presenter;

    public SubscribeErrorConsumer2(SubListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        SubListUpdateView view = this.presenter.getRootView();
        if (view != null) {
            view.showError(it.getMessage());
        }
    }
}
