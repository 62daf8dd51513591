package app.channel.presenter;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

/**
 * Subscribe-success callback that tells the edit view to show the row at position as subscribed;
 * the emitted value itself is ignored.
 */
public final class ChannelSubscribedConsumer<T> implements Consumer<Object> {
    /**
     * The position is captured when the request is made. If the list changes before the result
     * arrives, it may name a different row.
     */
    public final SubscribePresenter2 presenter;
    public final int position;

    public ChannelSubscribedConsumer(SubscribePresenter2 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(Object it) {
        // The view can be detached by the time the result arrives, so a null view means the result
        // is dropped.
        ChannelEditView view = this.presenter.getRootView();
        if (view != null) {
            view.onSubscribeSuccess(this.position);
        }
    }
}
