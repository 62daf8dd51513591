/*
 * Receives a bitmap loaded by Glide and sets it as the background of the view rl_background in the
 * profile info activity. The bitmap is wrapped in a BitmapDrawable built with the activity's
 * resources so that it scales for the screen density.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.animation.GlideAnimation;

import com.veldato.nanming.R;
import com.veldato.nanming.activity.MineInfoActivity;

public class BackgroundImageTarget extends SimpleTarget<Bitmap> {
    private final MineInfoActivity activity;

    public BackgroundImageTarget(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        Drawable drawable = new BitmapDrawable(activity.getResources(), resource);
        View rlBackground = activity.findViewById(R.id.rl_background);
        rlBackground.setBackground(drawable);
    }
}
