package app.channel.presenter;

import channel.view.MediaListView;

import io.reactivex.functions.Consumer;

/**
 * Success callback for posting a headline; a non-null string is passed to playVideo, and null is
 * ignored.
 */
public final class HeadlineConsumer<T> implements Consumer<String> {
    public final HeadlinePostPresenter presenter;

    public HeadlineConsumer(HeadlinePostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(String it) {
        if (it != null) {
            MediaListView view = this.presenter.getRootView();
            if (view != null) {
                view.playVideo(it);
            }
        }
    }
}
