/*
 * Error callback for subscription edits that prints the stack trace, then shows the throwable's
 * message on the attached edit view.
 */
package app.channel.presenter;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer<T> implements Consumer<Throwable> {
    public final SubscribePresenter2 presenter;

    public ErrorMessageConsumer(SubscribePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        if (it != null) {
            it.printStackTrace();
        }
        ChannelEditView view = this.presenter.getRootView();
        if (view != null) {
            String message = it.getMessage();
            // A throwable without a message still yields visible text, because this fixed fallback
            // is used.
            if (message == null) {
                message = "未知错误";
            }
            view.showMessage(message);
        }
    }
}
