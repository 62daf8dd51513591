/*
 * RxJava success handler after login. If the activity holds subscription ids, it submits them
 * through runSaveSubscriptions, wrapped in a PutSubIdBody; if there are none, it posts a sticky
 * LoginEvent and finishes the activity.
 */
package app.login.ui;

import app.model.LoginEvent;

import com.veldato.module.common.Model.requestbody.PutSubIdBody;
import com.veldato.module.common.activity.LoginActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class LoginSuccessConsumer implements Consumer<Object> {

    public final LoginActivity activity;

    public LoginSuccessConsumer(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object response) throws Exception {
        if (LoginActivity.getSubscriptionIds(this.activity).size() != 0) {
            // This branch neither posts a LoginEvent nor finishes the activity itself.
            LoginActivity.runSaveSubscriptions(this.activity, new PutSubIdBody(LoginActivity.getSubscriptionIds(this.activity)));
        } else {
            EventBus.getDefault().postSticky(new LoginEvent());
            this.activity.finish();
        }
    }

}
