/*
 * Runnable for WebViewActivity with an empty run, behaving the same as WebViewNoOpTask.
 */
package app.ui.listener;

import com.veldato.nanming.activity.WebViewActivity;

public class WebViewNoOpTaskAlt implements Runnable {
    public final WebViewActivity owner;

    public WebViewNoOpTaskAlt(WebViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
