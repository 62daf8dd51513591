package app.channel.presenter;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

/**
 * Subscribe-success callback that tells the edit view to show the row at position as subscribed;
 * the emitted value itself is ignored.
 */
public final class ChannelRemoveConsumer<T> implements Consumer<Object> {
    public final SubscribePresenter2 this$0;
    public final int $position;

    public ChannelRemoveConsumer(SubscribePresenter2 presenter, int i) {
        this.this$0 = presenter;
        this.$position = i;
    }

    @Override
    public final void accept(Object it) {
        // The view can be detached by the time the result arrives, so a null view means the result
        // is dropped.
        ChannelEditView view = this.this$0.getRootView();
        if (view != null) {
            view.onUnsubscribeStart(this.$position);
        }
    }
}
