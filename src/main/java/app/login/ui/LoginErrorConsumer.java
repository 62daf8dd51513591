/*
 * RxJava error handler in the login flow. If the activity holds subscription ids, it still saves
 * them; otherwise it posts a sticky LoginEvent and closes the login screen.
 */
package app.login.ui;

import app.model.LoginEvent;

import com.veldato.module.common.Model.requestbody.PutSubIdBody;
import com.veldato.module.common.activity.LoginActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class LoginErrorConsumer implements Consumer<Throwable> {

    public final LoginActivity activity;

    public LoginErrorConsumer(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The throwable is ignored. The branch depends only on whether the activity's subscription
        // id list is empty, the same test LoginSuccessConsumer uses.
        if (LoginActivity.getSubscriptionIds(this.activity).size() != 0) {
            LoginActivity.runSaveSubscriptions(this.activity, new PutSubIdBody(LoginActivity.getSubscriptionIds(this.activity)));
        } else {
            EventBus.getDefault().postSticky(new LoginEvent());
            this.activity.finish();
        }
    }

}
