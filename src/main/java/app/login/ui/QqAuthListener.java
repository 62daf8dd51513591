/*
 * Authorization listener used by QqLoginTask. On completion it copies the openid, access token and
 * expiry from the JSON reply into the login activity's QQ auth helper. Unlike LoginQqListener, it
 * does not go on to fetch the user profile. Errors and cancellation do nothing.
 */
package app.login.ui;

import android.widget.Toast;

import com.veldato.module.common.activity.LoginActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqAuthListener implements IUiListener {

    public final QqLoginTask task;

    public QqAuthListener(QqLoginTask task) {
        this.task = task;
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(this.task.activity, "授权成功",
                Toast.LENGTH_SHORT).show();
        // If a key is missing, getString throws, and the catch leaves the helper holding only the
        // fields set before the failure.
        JSONObject obj = (JSONObject) response;
        try {
            String openID = obj.getString("openid");
            String accessToken = obj.getString("access_token");
            String expires = obj.getString("expires_in");
            LoginActivity.getQqAuthHelper(this.task.activity).setOpenId(openID);
            LoginActivity.getQqAuthHelper(this.task.activity).setAccessToken(accessToken, expires);
            LoginActivity.getQqAuthHelper(this.task.activity).getQQToken();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
