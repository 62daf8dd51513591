/*
 * RxJava error handler for loadSubArticle that ignores the throwable itself and only tells the
 * presenter's view that the subscribe flow has ended.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import io.reactivex.functions.Consumer;

public final class FailureConsumer<T> implements Consumer<Throwable> {

    public final MediaConvergenceChannelPresenter presenter;

    public FailureConsumer(MediaConvergenceChannelPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        SubscribeManageView view = this.presenter.getRootView();
        // Without a view nothing happens, and the error is never logged.
        if (view != null) {
            view.onSubscribeEnd();
        }
    }
}
