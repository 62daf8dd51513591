/*
 * Passes the model of a tapped share cell to the adapter's listener, which it reads from the
 * adapter at click time.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.ShareModel;

public class ShareItemClickListener implements View.OnClickListener {
    public final ShareAdapter shareAdapter;
    public final ShareModel shareItem;

    public ShareItemClickListener(ShareAdapter shareAdapter, ShareModel model) {
        this.shareAdapter = shareAdapter;
        this.shareItem = model;
    }
    @Override
    public void onClick(View view) {
        ShareAdapter.getListener(shareAdapter).onShareSelected(shareItem);
    }
}
