/*
 * Error handler that ends login the same way success does. It ignores the throwable, posts a
 * sticky LoginEvent for current and later subscribers, and finishes the activity.
 */
package app.login.ui;

import app.model.LoginEvent;

import com.veldato.module.common.activity.LoginActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class LoginFinishErrorConsumer implements Consumer<Throwable> {

    public final LoginActivity activity;

    public LoginFinishErrorConsumer(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        EventBus.getDefault().postSticky(new LoginEvent());
        this.activity.finish();
    }

}
