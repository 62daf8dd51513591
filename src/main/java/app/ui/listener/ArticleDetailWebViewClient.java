/*
 * Makes the article detail web view answer every SSL certificate error by cancelling the request,
 * so a page with such an error does not load.
 */
package app.ui.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.activity.ArticleDetailActivity;

public class ArticleDetailWebViewClient extends WebViewClient {
    public final ArticleDetailActivity activity;

    public ArticleDetailWebViewClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Calling cancel stops the load; this handler never calls proceed.
        handler.cancel();
    }
}
