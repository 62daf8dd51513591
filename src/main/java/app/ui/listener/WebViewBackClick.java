/*
 * Click listener that closes the owning WebViewActivity with finish, whatever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.WebViewActivity;

public class WebViewBackClick implements android.view.View.OnClickListener {
    public final WebViewActivity owner;

    public WebViewBackClick(WebViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
