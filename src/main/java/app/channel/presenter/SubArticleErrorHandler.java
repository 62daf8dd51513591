/*
 * Error callback for the article load. It ignores the throwable and only tells the presenter's
 * attached view that the subscribe flow has ended; nothing is logged.
 */
package app.channel.presenter;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubArticleErrorHandler<T> implements Consumer<Throwable> {
    public final SubscribePresenter presenter;

    @Override
    public final void accept(Throwable it) {
        SubscribeEditView view = this.presenter.getRootView();
        if (view != null) {
            view.onSubscribeEnd();
        }

    }

    public SubArticleErrorHandler(SubscribePresenter presenter) {
        this.presenter = presenter;
    }
}
