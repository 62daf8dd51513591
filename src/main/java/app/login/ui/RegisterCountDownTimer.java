/*
 * Countdown for the code button: each tick labels the button with the remaining whole seconds, and
 * finishing re-enables it with its request label.
 */
package app.login.ui;

import android.os.CountDownTimer;
import com.veldato.module.common.activity.RegisterActivity;

public class RegisterCountDownTimer extends CountDownTimer {
    public final RegisterActivity registerActivity;

    public RegisterCountDownTimer(RegisterActivity registerActivity, long futureMillis, long countDownInterval) {
        super(futureMillis, countDownInterval);
        this.registerActivity = registerActivity;
    }

    @Override
    public void onFinish() {
        registerActivity.codeButton.setEnabled(true);
        registerActivity.codeButton.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms left shows 59.
        registerActivity.codeButton.setText("请" + millisUntilFinished / 1000 + "秒重试");
    }
}
