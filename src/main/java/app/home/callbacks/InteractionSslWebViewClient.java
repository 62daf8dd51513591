/*
 * Gives the interaction detail page's WebView a client whose only custom behaviour is how it
 * handles a TLS certificate error.
 */
package app.home.callbacks;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.fragment.InteractionDetailFragment;

public class InteractionSslWebViewClient extends WebViewClient {

    public InteractionSslWebViewClient(InteractionDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * All other navigation and loading events fall through to WebViewClient's default handling.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Pages whose certificate fails validation are not loaded
        sslErrorHandler.cancel();
    }

    public final InteractionDetailFragment fragment;

}
