package app.login.ui;

import android.os.Handler;
import android.os.Message;

import com.veldato.module.common.activity.RegisterActivity;

public class RegisterHandler extends Handler {
    public final RegisterActivity registerActivity;

    public RegisterHandler(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 0 means the code was sent, 1 registration succeeded, 2 registration failed, 10 the code
        // request failed. The failures 2 and 10 toast msg.obj only when it is not null.
        switch (msg.what) {
            case 0:
                registerActivity.toast(msg.obj.toString());
                // The button stays off until the countdown timer finishes.
                registerActivity.codeButton.setEnabled(false);
                break;
            case 1:
                registerActivity.toast(msg.obj.toString());
                // A successful registration closes the screen.
                registerActivity.finish();
                break;
            case 2:
                if (msg.obj != null) {
                    registerActivity.toast(msg.obj.toString());
                }
                break;
            case 10:
                if (msg.obj != null) {
                    registerActivity.toast(msg.obj.toString());
                }
                break;
        }
    }
}
