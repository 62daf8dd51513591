package app.channel.presenter;

import channel.view.ChannelListView;

import io.reactivex.functions.Consumer;

/**
 * On a load failure, the locally held channels are shown instead.
 */
public final class ChannelLoadErrorConsumer<T> implements Consumer<Throwable> {
    public final HomeChannelPresenter this$0;

    public ChannelLoadErrorConsumer(HomeChannelPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        ChannelListView view = this.this$0.getRootView();
        if (view != null) {
            view.showChannels(this.this$0.getLocalChannelData());
        }
    }
}
