/*
 * Routes the banner widget's image loading through Glide, loading whatever path object the banner
 * supplies into the given ImageView.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    public GlideImageLoader() {
        super();

    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        com.bumptech.glide.Glide.with(context).load(path).into(imageView);
    }
}
