package app.home.callbacks;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.fragment.OutLinkChannelFragment;

/**
 * Web client for an out-link channel page that switches the fragment to offline when the page itself fails to load.
 */
public class OutLinkChannelWebClient extends WebViewClient {

    public final OutLinkChannelFragment fragment;

    public OutLinkChannelWebClient(OutLinkChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            fragment.showOffLine();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL certificate error cancels the load instead of proceeding.
        handler.cancel();
    }
}
