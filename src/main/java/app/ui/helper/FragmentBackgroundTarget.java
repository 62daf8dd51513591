/*
 * Glide target that wraps a loaded Bitmap in a BitmapDrawable and sets it as a view's background.
 * It uses the fragment's context only for the Resources that give the drawable its density.
 */
package app.ui.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.veldato.module.common.base.BaseFragment;

public class FragmentBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    public final BaseFragment fragment;
    public final View view;

    public FragmentBackgroundTarget(BaseFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        // If getContext() returns null when the bitmap arrives, this line throws
        // NullPointerException.
        BitmapDrawable background = new BitmapDrawable(fragment.getContext().getResources(), bitmap);
        view.setBackground(background);
    }
}
