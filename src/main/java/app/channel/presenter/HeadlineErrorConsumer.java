package app.channel.presenter;

import channel.view.MediaListView;

import io.reactivex.functions.Consumer;

/**
 * Error callback that shows the empty state and does not report the error.
 */
public final class HeadlineErrorConsumer<T> implements Consumer<Throwable> {
    public final HeadlinePostPresenter this$0;

    public HeadlineErrorConsumer(HeadlinePostPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        MediaListView view = this.this$0.getRootView();
        if (view != null) {
            view.showEmpty2();
        }
    }
}
