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
        // request failed. Every case needs a non-null msg.obj.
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
                registerActivity.toast(msg.obj.toString());
                break;
            case 10:
                registerActivity.toast(msg.obj.toString());
                break;
        }
    }
}
