/*
 * Runnable for WebViewActivity whose run body is empty, so posting it does nothing.
 */
package app.ui.listener;

import com.veldato.nanming.activity.WebViewActivity;

public class WebViewNoOpTask implements Runnable {
    public final WebViewActivity owner;

    public WebViewNoOpTask(WebViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
