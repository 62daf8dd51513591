package app.ui.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.veldato.module.common.base.BaseFragmentkt;

public final class KotlinFragmentBackgroundTarget extends c.c.a.h.b.g_2<Bitmap> {

    public final BaseFragmentkt fragment;
    public final View backgroundView;

    public KotlinFragmentBackgroundTarget(BaseFragmentkt fragment, View view) {
        this.fragment = fragment;
        this.backgroundView = view;
    }

    @Override
    public void a(Bitmap resource, c.c.a.h.a.c_2<? super Bitmap> glideAnimation) {
        g.c.b.g_2.d(resource, "resource");
        g.c.b.g_2.d(glideAnimation, "glideAnimation");
        Context context = fragment.getContext();
        // A fragment without a context, such as a detached one, leaves the background untouched
        // and the call ends in an exception.
        if (context != null) {
            g.c.b.g_2.c(context, "context!!");
            Resources resources = context.getResources();
            // Context resources give the drawable the screen density for scaling.
            BitmapDrawable background = new BitmapDrawable(resources, resource);
            backgroundView.setBackground(background);
        } else {
            g.c.b.g_2.zA();
            throw null;
        }
    }
}
