package app.modules.common.base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Sets the loaded (configured) search icon as the background of the search button.
 */
public class SearchIconTarget extends SimpleTarget<Bitmap> {
    private final Button button;
    private final Context context;

    public SearchIconTarget(Button button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        button.setBackground(new BitmapDrawable(context.getResources(), resource));
    }
}
