/*
 * WebView client for the article page that cancels the load whenever an SSL certificate error is
 * reported, so such pages never load.
 */
package app.ui.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldato.nanming.activity.ArticleDetailActivity;

public class ArticleWebViewClient extends WebViewClient {
    public final ArticleDetailActivity activity;

    public ArticleWebViewClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
