/*
 * WebViewClient for the service detail page that answers every SSL certificate error by
 * cancelling. A page whose certificate fails validation is therefore not loaded; all other
 * callbacks keep the defaults.
 */
package app.ui.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.activity.ConveniceServiceDetailActivity;

public class ServiceDetailSslWebViewClient extends WebViewClient {
    private final ConveniceServiceDetailActivity conveniceServiceDetailActivity;

    public ServiceDetailSslWebViewClient(ConveniceServiceDetailActivity conveniceServiceDetailActivity) {
        this.conveniceServiceDetailActivity = conveniceServiceDetailActivity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
