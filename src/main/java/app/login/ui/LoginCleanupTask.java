/*
 * Runnable that holds a LoginActivity; its run method does nothing.
 */
package app.login.ui;

import com.veldato.module.common.activity.LoginActivity;

public class LoginCleanupTask implements Runnable {
    public final LoginActivity loginActivity;

    public LoginCleanupTask(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void run() {

    }
}
