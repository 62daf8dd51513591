/*
 * Handler that shows a toast on the web view activity when a message with what equal to 1 arrives;
 * the toast says no app can open the target. Any other code does nothing beyond the base handler.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.veldato.nanming.activity.HeadLineWebViewActivity;

public class AppNotFoundHandler extends Handler {
    private final HeadLineWebViewActivity headLineWebViewActivity;

    public AppNotFoundHandler(HeadLineWebViewActivity headLineWebViewActivity) {
        this.headLineWebViewActivity = headLineWebViewActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            headLineWebViewActivity.toast("没有App可以打开");
        }
    }
}
