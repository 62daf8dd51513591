/*
 * Glide target that fills the rounded picture's inner image view, reached through
 * RoundedPictureView.getRoundImage. On success it shows the loaded drawable and on failure the
 * request's error drawable. In both cases it then tells the optional listener, passing back the
 * url it was built with.
 */
package app.modules.main.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.veldato.nanming.widget.RoundedPictureView;

/**
 * Puts the loaded picture (or the error picture) into the rounded image and tells the listener, if
 * any, whether the url loaded.
 */
public class LoadCallback extends SimpleTarget<GlideDrawable> {
    private final RoundedPictureView pictureView;
    private final RoundedPictureView.OnImageLoadListener listener;
    private final String url;

    public LoadCallback(RoundedPictureView pictureView, RoundedPictureView.OnImageLoadListener listener, String url) {
        this.pictureView = pictureView;
        this.listener = listener;
        // Kept so the listener can tell which load finished when several pictures load at once.
        this.url = url;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        RoundedPictureView.getRoundImage(pictureView).setImageDrawable(resource);
        if (listener != null) {
            listener.onImageLoaded(url, true);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // errorDrawable is whatever error picture the request set, and it may be null; passing
        // null clears the image.
        RoundedPictureView.getRoundImage(pictureView).setImageDrawable(errorDrawable);
        if (listener != null) {
            listener.onImageLoaded(url, false);
        }
    }
}
