/*
 * Shows phone-login results as toasts on PhoneLoginActivity. The implicit no-argument Handler
 * constructor binds the handler to the Looper of the thread that creates it, so handleMessage runs
 * on that thread.
 */
package app.login.ui;

import android.os.Handler;
import android.os.Message;

import com.veldato.module.common.activity.PhoneLoginActivity;

public class PhoneLoginHandler extends Handler {
    public final PhoneLoginActivity phoneLoginActivity;

    public PhoneLoginHandler(PhoneLoginActivity phoneLoginActivity) {
        this.phoneLoginActivity = phoneLoginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1 is success and 2 is failure; both only toast msg.obj, which success requires to be non-null.
        switch (msg.what) {
            // A what value other than 1 or 2 matches no case and is ignored.
            case 1:
                phoneLoginActivity.toast(msg.obj.toString());
                break;
            case 2:
                if (msg.obj != null) {
                    phoneLoginActivity.toast(msg.obj.toString());
                }
                break;
        }
    }

}
