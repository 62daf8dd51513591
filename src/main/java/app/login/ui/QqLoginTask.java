/*
 * Runnable that starts QQ authorization from the login activity with scope "all" and reports the
 * result to QqAuthListener.
 */
package app.login.ui;

import com.veldato.module.common.activity.LoginActivity;

public class QqLoginTask implements Runnable {

    public final LoginActivity activity;

    public QqLoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity.getQqAuthHelper(this.activity).login(this.activity, "all", new QqAuthListener(this));
    }

}
