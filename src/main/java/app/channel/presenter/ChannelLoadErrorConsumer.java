/*
 * On a channel load failure, ignores the throwable and shows the presenter's local channel data
 * instead, provided a view is attached, so the list stays visible.
 */
package app.channel.presenter;

import channel.view.ChannelListView;

import io.reactivex.functions.Consumer;

public final class ChannelLoadErrorConsumer<T> implements Consumer<Throwable> {
    public final HomeChannelPresenter presenter;

    public ChannelLoadErrorConsumer(HomeChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        ChannelListView view = this.presenter.getRootView();
        if (view != null) {
            view.showChannels(this.presenter.getLocalChannelData());
        }
    }
}
