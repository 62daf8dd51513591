// Stand-in for the Tencent QQ open SDK's UserInfo (com.tencent.connect; not the real library).
// The QQ profile service is not rebuilt here: getUserInfo() answers, on the main thread, with a
// profile made from the session's account: nickname from the system property "qq.nickname" (or
// "QQ用户" and the account's last six characters), gender and picture addresses empty. Without a
// signed-in session it answers onError.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!token.isSessionValid()) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                String openId = token.getOpenId();
                String nickname = System.getProperty("qq.nickname");
                if (nickname == null || nickname.isEmpty()) {
                    nickname = "QQ用户" + openId.substring(Math.max(0, openId.length() - 6));
                }
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("ret", 0);
                profile.put("nickname", nickname);
                profile.put("gender", "");
                profile.put("figureurl_qq", "");
                profile.put("figureurl_qq_1", "");
                profile.put("figureurl_qq_2", "");
                listener.onComplete(new JSONObject(profile));
            }
        });
    }
}
