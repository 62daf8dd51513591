/*
 * Error callback for a channel edit: it prints the failure's stack trace when there is one, then
 * tells the presenter's view, if one is still attached, that editing is done.
 */
package app.channel.presenter;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

public final class ChannelDoneConsumer<T> implements Consumer<Throwable> {
    public final SubscribePresenter2 presenter;

    @Override
    final public void accept(Throwable it) {
        if (it != null) {
            it.printStackTrace();
        }

        ChannelEditView view = presenter.getRootView();
        if (view != null) {
            view.showEditDone();
        }


    }

    public ChannelDoneConsumer(SubscribePresenter2 presenter) {
        this.presenter = presenter;
    }
}
