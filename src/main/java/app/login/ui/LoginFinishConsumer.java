/*
 * RxJava handler that ends login without reading the response value. It posts a sticky LoginEvent,
 * which subscribers that register later still receive, and then finishes the login activity.
 */
package app.login.ui;

import app.model.LoginEvent;

import com.veldato.module.common.activity.LoginActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class LoginFinishConsumer implements Consumer<Object> {

    public final LoginActivity activity;

    public LoginFinishConsumer(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object response) throws Exception {
        EventBus.getDefault().postSticky(new LoginEvent());
        this.activity.finish();
    }

}
