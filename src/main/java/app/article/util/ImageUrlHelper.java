package app.article.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Builds the url of a server-side resized copy of an image, so lists download thumbnails of the
 * size they show instead of the full picture.
 */
public class ImageUrlHelper {

    /**
     * Appends the resize parameters (width and height in pixels) to the image url. An empty url is
     * returned as it is.
     */
    public static String getSizedImageUrl(Context context, String url, int width, int height) {
        // Null also comes back unchanged, with no parameters added.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Joins with & when the url already has a query, so the existing parameters stay valid.
        String separator = url.contains("?") ? "&" : "?";
        // Example: a.jpg with 200 and 100 becomes
        // a.jpg?x-oss-process=image/resize,m_fill,w_200,h_100.
        return url + separator + "x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
    }
}
