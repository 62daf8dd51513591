/*
 * Message handler for the out-link detail screen: what 1 makes the activity show a toast that no
 * app can open it, and other codes pass only through super.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.veldato.nanming.activity.OutLinkDetailActivity;

public class OutLinkHandler extends Handler {
    public final OutLinkDetailActivity owner;

    public OutLinkHandler(OutLinkDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            owner.toast("没有App可以打开");
        }
    }
}
