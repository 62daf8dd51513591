/*
 * Cooldown timer for the bind screen's send-code button. Each tick shows the seconds left, and
 * when it finishes the button is enabled again with its default label.
 */
package app.login.ui;

import android.os.CountDownTimer;

import com.veldato.module.common.activity.BindPhoneActivity;

public class BindPhoneCountDown extends CountDownTimer {

    public final BindPhoneActivity activity;

    public BindPhoneCountDown(final BindPhoneActivity activity, long millisInFuture, long coutDownInterval) {
        super(millisInFuture, coutDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        BindPhoneActivity.getSendCodeButton(activity).setEnabled(true);
        BindPhoneActivity.getSendCodeButton(activity).setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 5999 ms shows as 5 seconds.
        BindPhoneActivity.getSendCodeButton(activity).setText("请" + millisUntilFinished / 1000 + "秒重试");
    }

}
