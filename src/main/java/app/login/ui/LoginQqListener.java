/*
 * Receives the QQ authorization result on the login screen. On completion it reads the openid,
 * access token and expiry from the JSON and stores them in the activity's QQ auth helper. It then
 * requests the QQ profile with the resulting token and passes the openid on to
 * QqUserInfoFetchListener. Errors and cancellation are ignored.
 */
package app.login.ui;

import android.widget.Toast;

import com.veldato.module.common.activity.LoginActivity;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginQqListener implements IUiListener {

    public final LoginActivity activity;

    public LoginQqListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(this.activity, "授权成功",
                Toast.LENGTH_SHORT).show();
        // The cast throws ClassCastException for any response that is not a JSONObject. If any of
        // the three keys is missing, getString throws and the catch skips the profile request.
        JSONObject obj = (JSONObject) response;
        try {
            String openID = obj.getString("openid");
            String accessToken = obj.getString("access_token");
            String expires = obj.getString("expires_in");
            LoginActivity.getQqAuthHelper(this.activity).setOpenId(openID);
            LoginActivity.getQqAuthHelper(this.activity).setAccessToken(accessToken, expires);
            LoginActivity.getQqAuthHelper(this.activity).getQQToken();

            UserInfo info = new UserInfo(this.activity,
                    LoginActivity.getQqAuthHelper(this.activity).getQQToken());

            info.getUserInfo(new QqUserInfoFetchListener(this, openID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
