/*
 * Error callback that shows the caller's id list, as far as it was filled, on the presenter's
 * attached view, so the screen still gets a list when loading fails; it then prints the stack
 * trace.
 */
package app.channel.presenter;

import java.util.ArrayList;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

public final class ChannelListErrorConsumer<T> implements Consumer<Throwable> {
    public final SubscribePresenter2 presenter;
    public final ArrayList subIds;

    @Override
    final public void accept(Throwable it) {
        ChannelEditView view = presenter.getRootView();
        if (view != null) {
            view.showSubIds(this.subIds);
        }

        it.printStackTrace();
    }

    public ChannelListErrorConsumer(SubscribePresenter2 presenter, ArrayList subIds) {
        this.presenter = presenter;
        this.subIds = subIds;
    }
}
