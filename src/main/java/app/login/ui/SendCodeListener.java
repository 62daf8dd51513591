/*
 * Handles the send-code reply on the bind-phone screen. A failure shows the message in a toast. A
 * non-empty success body starts the cooldown timer, shows a confirmation toast and disables the
 * send button.
 */
package app.login.ui;

import android.text.TextUtils;

import com.veldato.module.common.activity.BindPhoneActivity;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.google.gson.Gson;

public class SendCodeListener implements DisposeDataListener {

    public final BindPhoneActivity activity;

    public SendCodeListener(final BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        this.activity.toast(msg);
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        // An empty body is ignored, which leaves the button enabled and gives no feedback.
        if (!TextUtils.isEmpty(response)) {
            BindPhoneActivity.getTimer(this.activity).start();
            this.activity.toast("验证码已发送");
            BindPhoneActivity.getSendCodeButton(this.activity).setEnabled(false);
        }
    }

}
