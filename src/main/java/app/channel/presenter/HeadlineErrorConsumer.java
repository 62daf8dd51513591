/*
 * Failure callback for the headline video request that ignores the throwable and switches the
 * attached view to its empty-video state.
 */
package app.channel.presenter;

import channel.view.MediaListView;

import io.reactivex.functions.Consumer;

public final class HeadlineErrorConsumer<T> implements Consumer<Throwable> {
    public final HeadlinePostPresenter presenter;

    public HeadlineErrorConsumer(HeadlinePostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        MediaListView view = this.presenter.getRootView();
        if (view != null) {
            view.showVideoEmpty();
        }
    }
}
