/*
 * Receives the QQ profile and sends it to the backend's authorized-login endpoint. It builds
 * {"loginType":"qq","qqParams":{openid, nickname, figureurl, gender}} and posts it. It passes
 * itself to QqUserInfoListener so later steps can reach the openid and the activity. Errors and
 * cancellation do nothing.
 */
package app.login.ui;

import android.text.TextUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.RequestUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqUserInfoFetchListener implements IUiListener {

    public final LoginQqListener loginListener;

    public final String openid;

    public QqUserInfoFetchListener(LoginQqListener loginListener, String openid) {
        this.loginListener = loginListener;
        this.openid = openid;
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object response) {
        try {
            // A response that is not a JSONObject throws ClassCastException, which the outer catch
            // handles, so no request is sent.
            JSONObject userInfo = (JSONObject) response;

            String url = Constant.URL + "app/user/authorizedLogin";
            JSONObject json = new JSONObject();

            try {
                json.put("loginType", "qq");
                JSONObject qqJson = new JSONObject();
                qqJson.put("openid", this.openid);
                qqJson.put("nickname", userInfo.getString("nickname"));
                if (!TextUtils.isEmpty(userInfo.getString("figureurl_qq"))) {
                    qqJson.put("figureurl", userInfo.getString("figureurl_qq").replace("\\", ""));
                } else if (!TextUtils.isEmpty(userInfo.getString("figureurl_qq_2"))) {
                    qqJson.put("figureurl", userInfo.getString("figureurl_qq_2").replace("\\", ""));
                } else if (!TextUtils.isEmpty(userInfo.getString("figureurl_qq_1"))) {
                    qqJson.put("figureurl", userInfo.getString("figureurl_qq_1").replace("\\", ""));
                } else {
                    qqJson.put("figureurl", "");
                }
                qqJson.put("gender", userInfo.getString("gender"));
                json.put("qqParams", qqJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestUtils.postRequest(url, json, new QqUserInfoListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
