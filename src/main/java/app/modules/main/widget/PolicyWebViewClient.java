package app.modules.main.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the privacy page inside the dialog's web view.
 */
public class PolicyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl keeps every link, of any scheme, in this web view.
        view.loadUrl(url);
        return true;
    }
}
