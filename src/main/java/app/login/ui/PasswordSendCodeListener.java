/*
 * Handles the send-code reply on the find-password screen. A failure shows the message in a toast;
 * a success disables the code button, starts the activity's countdown and shows a confirmation
 * toast.
 */
package app.login.ui;

import com.veldato.module.common.activity.FindPasswordActivity;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.google.gson.Gson;

public class PasswordSendCodeListener implements DisposeDataListener {

    public final FindPasswordActivity activity;

    public PasswordSendCodeListener(final FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        this.activity.toast(msg);
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        // Unlike SendCodeListener, this does not check the body, so any success callback starts
        // the cooldown.
        FindPasswordActivity.getCodeButton(this.activity).setEnabled(false);
        FindPasswordActivity.getTimer(this.activity).start();
        this.activity.toast("验证码已发送");
    }

}
