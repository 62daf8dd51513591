package app.main.client.widget;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.WxShareHelper;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.veldato.nanming.widget.ShareView;

/**
 * Receives the share picture for WeChat, flattens it onto white for the JPEG thumb and sends the
 * share of the given kind (1 chat, 0 Moments).
 */
public class WxThumbCallback extends SimpleTarget<Bitmap> {
    private final ShareView shareView;
    private final int kind;

    public WxThumbCallback(ShareView shareView, int kind) {
        this.shareView = shareView;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Scaled to 150 by 150 first to keep the thumb small. mergeBg then fills the transparent
        // areas with white, which JPEG cannot keep.
        Bitmap thumb = BitmapUtils.mergeBg(Bitmap.createScaledBitmap(resource, 150, 150, true));
        // kind is passed as given: 1 a chat, 0 Moments. Unlike the Weibo callback, this does not
        // dismiss the sheet.
        WxShareHelper.getInstance().share(shareView.url, thumb, shareView.title, shareView.content, shareView.imageUrl, kind, shareView.wxApi);
    }
}
