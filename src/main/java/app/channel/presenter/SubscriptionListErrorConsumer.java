package app.channel.presenter;

import channel.view.SubListUpdateView;

import io.reactivex.functions.Consumer;

/**
 * Error callback that ends the edit state without showing the error.
 */
public final class SubscriptionListErrorConsumer<T> implements Consumer<Throwable> {
    public final SubListPresenter this$0;

    public SubscriptionListErrorConsumer(SubListPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        SubListUpdateView view = this.this$0.getRootView();
        if (view != null) {
            view.showEditDone();
        }
    }
}
