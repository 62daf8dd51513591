/*
 * Runnable that calls loadUrl on the stored WebView with the stored URL. WebView calls belong on
 * the UI thread, so whatever runs this task must run it there. The client reference is held but
 * not read.
 */
package app.ui.listener;

import android.webkit.WebView;

import com.veldato.nanming.activity.HeadLineWebViewActivity;

public class WebViewLoadUrlTask implements Runnable {
    private final HeadLineWebViewActivity.HeadLineWebViewClient headLineWebViewClient;
    private final WebView view;
    private final String url;

    public WebViewLoadUrlTask(HeadLineWebViewActivity.HeadLineWebViewClient headLineWebViewClient, WebView view, String url) {
        this.headLineWebViewClient = headLineWebViewClient;
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        view.loadUrl(url);
    }
}
