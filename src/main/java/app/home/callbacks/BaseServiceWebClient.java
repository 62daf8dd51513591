/*
 * Reacts to WebView load errors on a base-service page by switching the fragment to its offline
 * state. Errors whose code is ERROR_CONNECT are left alone. Both error callbacks are overridden,
 * so older and newer platform versions behave alike.
 */
package app.home.callbacks;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.fragment.BaseServiceFragment;

public class BaseServiceWebClient extends WebViewClient {

    public final BaseServiceFragment fragment;

    public BaseServiceWebClient(BaseServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Every error code except ERROR_CONNECT shows the offline view; the superclass handler
        // runs first.
        if (errorCode != WebViewClient.ERROR_CONNECT) {
            fragment.showOffLine();
        }
    }

    /**
     * This overload exists only from API 23 and filters to main-frame requests, so a failing image
     * or script inside the page does not switch to offline.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && error.getErrorCode() != WebViewClient.ERROR_CONNECT) {
            fragment.showOffLine();
        }
    }
}
