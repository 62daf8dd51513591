package app.main.client.widget;

import android.graphics.Bitmap;

import app.util.WeiboShareHelper;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.veldato.nanming.widget.ShareView;

/**
 * Receives the share picture for Weibo, shares it with the link and closes the share sheet.
 */
public class WeiboThumbCallback extends SimpleTarget<Bitmap> {
    private final ShareView shareView;

    public WeiboThumbCallback(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Sharing waits for the bitmap, so if the picture fails to load, nothing is shared and the
        // sheet stays open.
        WeiboShareHelper.getInstance().share(shareView.url, shareView.title, shareView.content, resource, shareView.weiboShareHandler);
        shareView.dismiss();
    }
}
