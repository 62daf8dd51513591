package app.util;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a web page card to WeChat: kind 1 sends it to a chat, kind 0 to Moments.
 */
public class WxShareHelper {

    private static WxShareHelper instance;

    public static synchronized WxShareHelper getInstance() {
        if (instance == null) {
            instance = new WxShareHelper();
        }
        return instance;
    }

    /**
     * The thumb is compressed to the 32 KB WeChat allows; imageUrl is the picture the thumb was
     * made from (null when the app icon is used).
     */
    public void share(String url, Bitmap thumb, String title, String content, String imageUrl, int kind, IWXAPI api) {
        // Without an API nothing is sent, and the call returns silently.
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        // A null thumb leaves thumbData unset, so the card goes without a picture.
        if (thumb != null) {
            message.thumbData = BitmapUtils.getImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Built from the current time in milliseconds, so two shares in the same millisecond get
        // the same tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any kind other than 1, not only 0, goes to Moments.
        req.scene = kind == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
