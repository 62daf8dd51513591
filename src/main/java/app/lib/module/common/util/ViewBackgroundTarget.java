/*
 * Glide target that turns the loaded bitmap into the background of a view. The view and the
 * context are held until the load finishes.
 */
package app.lib.module.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that shows the loaded bitmap as the given view's background.
 */
public class ViewBackgroundTarget extends SimpleTarget<Bitmap> {
    public final View view;
    public final Context context;

    public ViewBackgroundTarget(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Building the drawable with the context's resources lets it scale for the screen density;
        // a BitmapDrawable made without resources would not take the screen density into account.
        view.setBackground(new BitmapDrawable(context.getResources(), resource));
    }
}
