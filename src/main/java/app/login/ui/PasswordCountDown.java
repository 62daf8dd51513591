/*
 * Cooldown timer for the find-password code button. Each tick shows the whole seconds left, and
 * when it finishes the button is enabled again with its default label.
 */
package app.login.ui;

import android.os.CountDownTimer;

import com.veldato.module.common.activity.FindPasswordActivity;

public class PasswordCountDown extends CountDownTimer {

    public final FindPasswordActivity activity;

    public PasswordCountDown(final FindPasswordActivity activity, long millisInFuture, long coutDownInterval) {
        super(millisInFuture, coutDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        FindPasswordActivity.getCodeButton(this.activity).setEnabled(true);
        FindPasswordActivity.getCodeButton(this.activity).setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are rounded down, so 59400 ms shows as 59. The total duration and tick interval
        // come from the caller.
        FindPasswordActivity.getCodeButton(this.activity).setText("请" + millisUntilFinished / 1000 + "秒重试");
    }

}
