/*
 * WebViewClient for the user-protocol page that overrides only the SSL error hook, so any
 * certificate error stops the load. All other callbacks keep WebViewClient's default behavior.
 */
package app.login.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.module.common.activity.UserProtocolWebViewActivity;

public class ProtocolWebViewClient extends WebViewClient {

    public final UserProtocolWebViewActivity activity;

    public ProtocolWebViewClient(final UserProtocolWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时取消加载
        handler.cancel();
    }

}
