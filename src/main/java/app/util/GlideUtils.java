/*
 * Loads images into ImageViews with Glide through a shared instance created on first use. A type
 * tag chooses animated GIF loading or ordinary loading with placeholder and error images.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 这个类主要加载gif资源和普通的位图资源
 */

public class GlideUtils {
    public static String TAG_LOAD_GIF = "GLIDEUTILS_GLIDE_LOAD_GIF";//加载gif图片
    public static String TAG_LOAD_BITMAP = "GLIDEUTILS_GLIDE_LOAD_BITMAP";//加载普通的位图图片
    public static GlideUtils instance;

    /**
     * Creates the instance on the first call and checks again inside the class lock, so two
     * concurrent first calls do not both create one.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null)
                    instance = new GlideUtils();
            }
        }
        return instance;
    }

    /**
     * 加载图片，不需要回调，不需要支持手动gc
     * 加载gif
     *
     * @param context
     * @param imageUrl     网络gif地址
     * @param imageView
     * @param errorImageId 加载失败时显示的图
     * @param type         可选参數 GlideUtils.TAG_LOAD_GIF/GlideUtils.TAG_LOAD_BITMAP
     * @param loadingGif   加载资源圖片
     */
    public void loadImage(Context context, String imageUrl, ImageView imageView,
                          int errorImageId, int loadingGif, String type) {
        // A null type or TAG_LOAD_BITMAP loads with the loadingGif placeholder and the
        // errorImageId fallback. TAG_LOAD_GIF loads as a GIF without either image, and any other
        // value loads nothing.
        if (type != null && !type.equals(TAG_LOAD_BITMAP)) {
            if (type.equals(TAG_LOAD_GIF)) {
                com.bumptech.glide.GifTypeRequest<String> gifBuilder = com.bumptech.glide.Glide.with(context).load(imageUrl).asGif();
                gifBuilder.crossFade();
                gifBuilder.into(imageView);
            }
        } else {
            com.bumptech.glide.DrawableTypeRequest<String> builder = com.bumptech.glide.Glide.with(context).load(imageUrl);
            builder.placeholder(loadingGif);
            builder.error(errorImageId);
            builder.crossFade();
            builder.into(imageView);
        }
    }
}
