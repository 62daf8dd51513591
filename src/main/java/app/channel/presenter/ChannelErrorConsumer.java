/*
 * Error callback that prints the failure's stack trace and, when the presenter's view is attached,
 * shows the throwable's message. If the message is null, it shows a fixed fallback text instead,
 * so showError is never handed null from here.
 */
package app.channel.presenter;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

final public class ChannelErrorConsumer<T> implements Consumer<Throwable> {
    public final SubscribePresenter2 presenter;

    @Override
    final public void accept(Throwable it) {
        if (it != null) {
            it.printStackTrace();
        }

        ChannelEditView view = presenter.getRootView();
        if (view != null) {
            String message = it.getMessage();
            if (message == null) {
                message = "未知错误";
            }

            view.showError(message);
        }

    }

    public ChannelErrorConsumer(SubscribePresenter2 presenter) {
        this.presenter = presenter;
    }
}
