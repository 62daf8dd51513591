/*
 * Forwards messages sent to the article detail screen: a message whose what is 1 makes the owning
 * activity show a toast that no app can open it, and other codes do nothing.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.veldato.nanming.activity.ArticleDetailActivity;

public class ArticleDetailHandler extends Handler {
    public final ArticleDetailActivity owner;

    public ArticleDetailHandler(ArticleDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base call runs first for every message, including the ones this handler acts on.
        super.handleMessage(msg);
        if (msg.what == 1) {
            owner.toast("没有App可以打开");
        }
    }
}
