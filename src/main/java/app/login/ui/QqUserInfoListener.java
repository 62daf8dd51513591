/*
 * Handles the authorized-login reply for a QQ user. If the returned user has an empty userid, it
 * opens BindPhoneActivity with loginType "qq" and the openid. Otherwise it sends a signed
 * automatic-login request and hands the result to QqLoginSuccessListener.
 */
package app.login.ui;

import android.content.Intent;
import android.text.TextUtils;

import app.model.NetErrorEvent;
import app.util.SecretUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.activity.BindPhoneActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QqUserInfoListener implements DisposeDataListener {

    public final QqUserInfoFetchListener fetchListener;

    public QqUserInfoListener(QqUserInfoFetchListener fetchListener) {
        this.fetchListener = fetchListener;
    }

    @Override
    public void onFailure(String msg) {
        // The failure message is dropped, and every failure becomes a generic NetErrorEvent.
        EventBus.getDefault().post(new NetErrorEvent());
    }

    @Override
    public void onSuccess(String response) {

        Gson gson = new Gson();

        User user = gson.fromJson(response, User.class);
        // A null parse, which an empty body gives, does nothing.
        if (user != null) {
            if (TextUtils.isEmpty(user.getUserid())) {
                Intent mIntent = new Intent(this.fetchListener.loginListener.activity, BindPhoneActivity.class);
                mIntent.putExtra("loginType", "qq");
                mIntent.putExtra("openid", this.fetchListener.openid);
                // The login screen stays open underneath, since this listener does not finish it.
                this.fetchListener.loginListener.activity.startActivity(mIntent);
            } else {
                String url = Constant.URL + "app/user/automaticLogin";
                JSONObject json = new JSONObject();
                try {
                    // The login type and openid come from the server's reply here, not from
                    // fetchListener.
                    json.put("loginType", user.getLoginType());
                    json.put("openid", user.getOpenid());
                    // One timestamp value is both sent and signed with the app key by
                    // SecretUtils.sign.
                    long timestamp = System.currentTimeMillis();
                    json.put("timestamp", timestamp);
                    json.put("secret", SecretUtils.sign(timestamp, Constant.appKey));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestUtils.postRequest(url, json, new QqLoginSuccessListener(this, user));
            }
        }

    }

}
