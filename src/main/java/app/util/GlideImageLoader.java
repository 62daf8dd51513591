package app.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader that passes loading to Glide.
 */
public class GlideImageLoader extends c.v.a.b.a_2 {
    public GlideImageLoader() {
        super();

    }

    @Override
    public void a(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        c.c.a.m_2.k(context).k(path).b(imageView);
    }
}
