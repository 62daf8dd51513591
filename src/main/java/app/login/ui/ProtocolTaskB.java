/*
 * Runnable that holds a UserProtocolWebViewActivity; its run method does nothing with it.
 */
package app.login.ui;

import com.veldato.module.common.activity.UserProtocolWebViewActivity;

public class ProtocolTaskB implements Runnable {
    public final UserProtocolWebViewActivity userProtocolActivity;

    public ProtocolTaskB(UserProtocolWebViewActivity activity) {
        this.userProtocolActivity = activity;
    }

    @Override
    public void run() {

    }
}
