/*
 * Close button handler whose only action is finish() on the headline web view activity. The
 * WebView itself is not stopped or cleared here.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.HeadLineWebViewActivity;

public class WebViewCloseListener implements View.OnClickListener {
    private final HeadLineWebViewActivity headLineWebViewActivity;

    public WebViewCloseListener(HeadLineWebViewActivity headLineWebViewActivity) {
        this.headLineWebViewActivity = headLineWebViewActivity;
    }

    @Override
    public void onClick(View v) {
        headLineWebViewActivity.finish();
    }
}
