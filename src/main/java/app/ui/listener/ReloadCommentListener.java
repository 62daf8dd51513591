/*
 * Handles the Boolean returned by a dsbridge call: only when it is true, it asks the page to
 * reload its comments by calling the JavaScript handler "reloadCommentPage" with no arguments.
 */
package app.ui.listener;

import com.veldato.nanming.activity.WebViewActivity;

import wendu.dsbridge.OnReturnValue;

public class ReloadCommentListener implements OnReturnValue<Boolean> {
    public final WebViewActivity webViewActivity;

    public ReloadCommentListener(WebViewActivity activity) {
        webViewActivity = activity;
    }

    @Override
    public void onValue(Boolean o) {
        if (o) {
            webViewActivity.webView.callHandler("reloadCommentPage", new String[0]);
        }
    }
}
