/*
 * Reacts to the phone-binding reply. A non-empty body that parses to a User triggers an
 * automatic-login request, using the stored login type and openid and signed with a timestamp. The
 * parsed user is passed on to BindLoginSuccessListener, which completes the login.
 */
package app.login.ui;

import android.text.TextUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.activity.BindPhoneActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.google.gson.Gson;

import app.util.SecretUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneSuccessListener implements DisposeDataListener {

    public final BindPhoneActivity activity;

    public final String loginType;

    public final String openid;

    public BindPhoneSuccessListener(BindPhoneActivity activity, String loginType, String openid) {
        this.activity = activity;
        this.loginType = loginType;
        this.openid = openid;
    }

    @Override
    public void onFailure(String msg) {
        this.activity.toast(msg);
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        // An empty body or a null parse ends here silently, and the user sees no message.
        if (!TextUtils.isEmpty(response)) {
            User user = gson.fromJson(response, User.class);
            if (user != null) {
                String url = Constant.URL + "app/user/automaticLogin";
                JSONObject json = new JSONObject();
                try {
                    // If a put fails, the catch only logs, and the request is still sent with the
                    // fields added before the failure.
                    json.put("loginType", this.loginType);
                    json.put("openid", this.openid);
                    // The timestamp is read once, so the one sent is the one signed.
                    long timestamp = System.currentTimeMillis();
                    json.put("timestamp", timestamp);
                    json.put("secret", SecretUtils.sign(timestamp, Constant.appKey));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // RequestUtils sends the request. The reply goes to BindLoginSuccessListener,
                // which receives this listener (for access to the activity) and the user from the
                // bind reply.
                RequestUtils.postRequest(url, json, new BindLoginSuccessListener(this, user));
            }
        }
    }

}
