/*
 * Success callback for an unsubscribe request. It ignores the emitted value and reports the list
 * position fixed at construction to the presenter's view, if one is attached.
 */
package app.channel.presenter;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

public final class ChannelUnsubscribedConsumer<T> implements Consumer<Object> {
    public final SubscribePresenter2 presenter;
    public final int position;

    @Override
    final public void accept(Object it) {
        ChannelEditView view = presenter.getRootView();
        if (view != null) {
            view.onUnsubscribeSuccess(position);
        }

    }

    public ChannelUnsubscribedConsumer(SubscribePresenter2 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
