/*
 * Lazily created single instance that builds the parameter Bundle for a QQ chat share or a Qzone
 * share. Each share is handed to the caller's Tencent object together with the result listener.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * Shares a link card (title, summary, optional picture) to a QQ chat or to Qzone through the QQ
 * open SDK. The result arrives at the given listener.
 */
public class QqShareHelper {

    private static QqShareHelper instance;

    /**
     * Synchronized so that two threads asking at once still get one instance.
     */
    public static synchronized QqShareHelper getInstance() {
        if (instance == null) {
            instance = new QqShareHelper();
        }
        return instance;
    }

    public void shareToQq(Activity activity, String url, String title, String content, String imageUrl, Tencent tencent, IUiListener listener) {
        // With no Tencent object the share is dropped silently, and the listener is never called.
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        // An empty or null picture url is left out, so the card is sent without a picture.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        }
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQzone(Activity activity, String url, String title, String content, String imageUrl, Tencent tencent, IUiListener listener) {
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        // Qzone takes pictures as a list, not a single url. The list is always set, and it stays
        // empty when no picture url is given.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            images.add(imageUrl);
        }
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent.shareToQzone(activity, params, listener);
    }
}
