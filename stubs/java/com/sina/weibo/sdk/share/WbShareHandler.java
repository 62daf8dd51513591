// Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk.share; not the real library).
// The Weibo client is not rebuilt here: a share opens Weibo's public share page for the post's
// text and link in whatever handles web links, as the SDK does when no client takes the post.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Nothing to register with; the handler is ready as it is. */
    public void registerApp() {
    }

    /** With clientOnly set, a share that needs the client is dropped. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (clientOnly) {
            return;
        }
        Uri.Builder page = Uri.parse("https://service.weibo.com/share/share.php").buildUpon();
        if (message.textObject != null) {
            page.appendQueryParameter("title", message.textObject.text);
        }
        if (message.mediaObject != null && message.mediaObject.actionUrl != null) {
            page.appendQueryParameter("url", message.mediaObject.actionUrl);
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page.build()));
        } catch (ActivityNotFoundException e) {
            // no browser: the share is dropped, as with a missing client
        }
    }
}
