/*
 * WebView client for an out-link fragment that cancels every load hitting an SSL error.
 */
package app.home.callbacks;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.fragment.OutLinkFragment;

public class OutLinkWebClient extends WebViewClient {

    public final OutLinkFragment fragment;

    public OutLinkWebClient(OutLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the request, so the page never loads over a connection that failed
        // certificate checks.
        handler.cancel();
    }

}
