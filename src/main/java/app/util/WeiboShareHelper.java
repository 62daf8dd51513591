/*
 * Builds one Weibo multi-message from a link, title, description and optional picture, and hands
 * it to the caller's WbShareHandler. One lazily created instance is shared, and the four-argument
 * share forwards with no picture. A null handler makes a share do nothing.
 */
package app.util;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.UUID;

/**
 * Shares text and a link card, optionally with a picture, to Weibo through the share handler.
 */
public class WeiboShareHelper {

    private static WeiboShareHelper instance;

    /**
     * Synchronized so two threads calling at once still receive the same instance.
     */
    public static synchronized WeiboShareHelper getInstance() {
        if (instance == null) {
            instance = new WeiboShareHelper();
        }
        return instance;
    }

    public void share(String url, String title, String content, WbShareHandler handler) {
        share(url, title, content, null, handler);
    }

    public void share(String url, String title, String content, Bitmap image, WbShareHandler handler) {
        if (handler == null) {
            return;
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // The title serves as both the post text and its title; content reaches only the card's
        // description.
        textObject.text = title;
        textObject.title = title;
        textObject.actionUrl = url;
        message.textObject = textObject;
        WebpageObject webpageObject = new WebpageObject();
        // A fresh random UUID gives each shared card its own identifier.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = title;
        webpageObject.description = content;
        webpageObject.actionUrl = url;
        webpageObject.defaultText = title;
        message.mediaObject = webpageObject;
        if (image != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(image);
            message.imageObject = imageObject;
        }
        handler.shareMessage(message, false);
    }
}
