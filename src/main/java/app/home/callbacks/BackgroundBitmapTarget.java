/*
 * Receives a bitmap loaded by Glide, wraps it in a drawable and sets it as the background of the
 * fragment's layout with the fragmentbglayout id.
 */
package app.home.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.veldato.nanming.R;
import com.veldato.nanming.fragment.HomeListLikeFragmentKt;

public final class BackgroundBitmapTarget extends SimpleTarget<Bitmap> {

    public final HomeListLikeFragmentKt fragment;

    public BackgroundBitmapTarget(HomeListLikeFragmentKt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        Context context = fragment.getContext();
        // Passing the context's resources lets the drawable take the screen density into account
        // when sizing the bitmap.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), resource);
        // The cast requires the view with this id to be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) fragment.findCachedView(R.id.fragmentbglayout);
        linearLayout.setBackground(bitmapDrawable);
    }
}
