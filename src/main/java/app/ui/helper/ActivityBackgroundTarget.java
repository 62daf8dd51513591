/*
 * Glide target that wraps a loaded Bitmap in a BitmapDrawable and sets it as the background of a
 * RelativeLayout. The activity is used only for its Resources, which give the drawable its display
 * density.
 */
package app.ui.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import com.veldato.module.common.base.BaseActivity;

public class ActivityBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    public final RelativeLayout layout;
    public final BaseActivity activity;

    public ActivityBackgroundTarget(BaseActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        BitmapDrawable background = new BitmapDrawable(activity.getResources(), bitmap);
        layout.setBackground(background);
    }
}
