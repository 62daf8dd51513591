// Stand-in for the Tencent QQ open SDK's Tencent entry point (com.tencent.tauth; not the real
// library). Signing in with QQ and sharing through QQ are services that are not rebuilt here:
// - login() signs in the account that the system property "qq.openid" names: it answers the
//   listener with onComplete({openid, access_token, expires_in}) and, as the QQ sign-in screen
//   does, the activity's onActivityResult with Constants.REQUEST_LOGIN, RESULT_OK and that
//   response (read back by handleResultData). With the property unset it answers onCancel and
//   RESULT_CANCELED.
// - shareToQQ() / shareToQzone() answer onComplete, or onCancel when the system property
//   "share.result" is "cancel".
// Answers arrive on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Tencent {

    /** Intent extra of a sign-in result: the response JSON. */
    private static final String KEY_RESPONSE = "key_response";

    private final QQToken token = new QQToken();

    private Tencent() {
    }

    /**
     * appId and context are ignored here, while the SDK uses them to identify the app.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(final Activity activity, String scope, final IUiListener listener) {
        final String openId = System.getProperty("qq.openid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(openId)) {
                    listener.onCancel();
                    deliver(activity, Constants.REQUEST_LOGIN, Activity.RESULT_CANCELED, null);
                    return;
                }
                Map<String, Object> response = new LinkedHashMap<>();
                response.put("openid", openId);
                response.put("access_token", "qq-token-" + openId);
                response.put("expires_in", 7776000);
                JSONObject json = new JSONObject(response);
                listener.onComplete(json);
                deliver(activity, Constants.REQUEST_LOGIN, Activity.RESULT_OK,
                        new Intent().putExtra(KEY_RESPONSE, json.toString()));
            }
        });
    }

    /** Reads a sign-in result that came back to onActivityResult and answers the listener with it. */
    public static void handleResultData(Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (response == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), response));
        }
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /**
     * expiresIn is ignored here, so the token's isSessionValid() never looks at expiry, unlike the
     * SDK's.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * params are neither read nor checked here, while the SDK builds the share from them.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerShare(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShare(listener);
    }

    private static void answerShare(final IUiListener listener) {
        final boolean cancel = "cancel".equals(System.getProperty("share.result"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    listener.onCancel();
                } else {
                    listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
                }
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
