package app.login.ui;

import android.os.Handler;
import android.os.Message;

import com.veldato.module.common.activity.LoginActivity;

public class LoginHandler extends Handler {
    public final LoginActivity loginActivity;

    public LoginHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1 is success and 2 is failure; both only toast msg.obj, which success requires to be non-null.
        switch (msg.what) {
            case 1:
                loginActivity.toast(msg.obj.toString());
                break;
            case 2:
                if (msg.obj != null) {
                    loginActivity.toast(msg.obj.toString());
                }
                break;
        }
    }

}
