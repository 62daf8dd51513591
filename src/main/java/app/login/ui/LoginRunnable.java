/*
 * Runnable that, when run, reads the current text of the activity's name and password inputs and
 * passes both to requestLogin.
 */
package app.login.ui;

import com.veldato.module.common.activity.LoginActivity;

public class LoginRunnable implements Runnable {
    public final LoginActivity loginActivity;

    public LoginRunnable(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void run() {
        loginActivity.requestLogin(LoginActivity.getNameInput(loginActivity).getText().toString(), LoginActivity.getPasswordInput(loginActivity).getText().toString());
    }
}
