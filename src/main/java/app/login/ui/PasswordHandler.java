/*
 * Shows the password-reset result on the activity's thread. Codes 0 and 2 only show a toast, and 2
 * skips a null text. Code 1 shows a toast, opens the login screen and finishes this one.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldato.module.common.activity.FindPasswordActivity;
import com.veldato.module.common.activity.LoginActivity;

public class PasswordHandler extends Handler {

    public final FindPasswordActivity activity;

    public PasswordHandler(final FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 0 calls toString on obj without a null check, so whoever sends it must supply a
        // non-null object.
        if(msg.what == 0){
            activity.toast(msg.obj.toString());
        }else if(msg.what == 1){
            activity.toast(msg.obj.toString());
            activity.startActivity(new Intent(activity,LoginActivity.class));
            this.activity.finish();
        }else if(msg.what == 2 && msg.obj != null){
            activity.toast(msg.obj.toString());
        }
    }

}
