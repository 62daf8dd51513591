/*
 * Success callback for a subscribe request. It ignores the emitted value and calls
 * onSubscribeSuccess on the presenter's view when one is attached.
 */
package app.channel.presenter;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubscribeSuccessConsumer<T> implements Consumer<Object> {
    public final SubscribePresenter presenter;

    @Override
    public final void accept(Object it) {
        SubscribeEditView view = presenter.getRootView();
        if (view != null) {
            view.onSubscribeSuccess();
        }

    }

    public SubscribeSuccessConsumer(SubscribePresenter presenter) {
        this.presenter = presenter;
    }
}
