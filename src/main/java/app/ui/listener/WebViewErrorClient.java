/*
 * WebViewClient for WebViewActivity that shows the offline view on load errors, with each callback
 * calling its base version first.
 */
package app.ui.listener;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.activity.WebViewActivity;

public class WebViewErrorClient extends WebViewClient {
    public final WebViewActivity owner;

    public WebViewErrorClient(WebViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The older callback reacts to every error code except -6.
        if (errorCode != -6) {
            owner.showOffLine();
        }
    }

    /**
     * On API 23 and later, this callback reacts only to main-frame errors other than -6 and -2, so
     * failing subresources such as images don't replace the page.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && error.getErrorCode() != -6 && error.getErrorCode() != -2) {
            owner.showOffLine();
        }
    }
}
