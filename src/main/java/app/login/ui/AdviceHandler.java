/*
 * Shows the results of feedback submission on the activity's thread. A `what` of 1 toasts the
 * message and closes the screen, a `what` of 2 toasts a non-null error text, and any other code
 * does nothing.
 */
package app.login.ui;

import android.os.Handler;
import android.os.Message;

import com.veldato.module.common.activity.AdviceActivity;

public class AdviceHandler extends Handler {

    public final AdviceActivity activity;

    public AdviceHandler(final AdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.toast(msg.obj.toString());
            activity.finish();
        } else if (msg.what == 2 && msg.obj != null) {
            activity.toast(msg.obj.toString());
        }
    }

}
