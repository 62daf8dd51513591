package app.channel.presenter;

import channel.view.SubListUpdateView;

import io.reactivex.functions.Consumer;

/**
 * Error callback that passes the throwable's message, which may be null, to the view.
 */
public final class UnsubscribeErrorConsumer<T> implements Consumer<Throwable> {
    public final SubListPresenter this$0;

    public UnsubscribeErrorConsumer(SubListPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        SubListUpdateView view = this.this$0.getRootView();
        if (view != null) {
            view.showMessage(it.getMessage());
        }
    }
}
