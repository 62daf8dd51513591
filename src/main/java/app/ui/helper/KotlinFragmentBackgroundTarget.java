/*
 * Glide target that sets a loaded Bitmap as a view's background for a BaseFragmentkt. Unlike the
 * plain fragment target, it checks both callback arguments and the fragment's context explicitly
 * with Kotlin Intrinsics. When the context is missing it throws rather than skipping the update.
 */
package app.ui.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.veldato.module.common.base.BaseFragmentkt;

public final class KotlinFragmentBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    public final BaseFragmentkt fragment;
    public final View backgroundView;

    public KotlinFragmentBackgroundTarget(BaseFragmentkt fragment, View view) {
        this.fragment = fragment;
        this.backgroundView = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        // Each check throws at once on a null argument and names that argument in the message.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resource, "resource");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(glideAnimation, "glideAnimation");
        Context context = fragment.getContext();
        // The context is read once into a local, so the null check and its use see the same value.
        if (context != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            Resources resources = context.getResources();
            BitmapDrawable background = new BitmapDrawable(resources, resource);
            backgroundView.setBackground(background);
        } else {
            // throwNpe always throws, so throw null is never reached; it only tells the compiler
            // that this branch ends.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
