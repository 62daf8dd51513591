/*
 * Success handler for subscribeChannel. The arriving value is ignored, and the view, when present,
 * is told onSubscribeSuccess.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import io.reactivex.functions.Consumer;

public final class RefreshConsumer<T> implements Consumer<Object> {

    public final MediaConvergenceChannelPresenter presenter;

    public RefreshConsumer(MediaConvergenceChannelPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        SubscribeManageView view = this.presenter.getRootView();
        if (view != null) {
            view.onSubscribeSuccess();
        }
    }
}
