/*
 * Last step of QQ login for an existing account. It parses the automatic-login reply, stores the
 * user and token in Constant, and caches the login type and openid encrypted with the app key. It
 * then runs the activity's finish-login flow.
 */
package app.login.ui;

import app.util.CacheHelper;
import app.util.CryptoUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.google.gson.Gson;

public class QqLoginSuccessListener implements DisposeDataListener {

    public final QqUserInfoListener userInfoListener;

    public final User user;

    public QqLoginSuccessListener(QqUserInfoListener userInfoListener, User user) {
        this.userInfoListener = userInfoListener;
        this.user = user;
    }

    @Override
    public void onFailure(String msg) {
        // The activity is reached through the chain QqUserInfoListener, QqUserInfoFetchListener,
        // LoginQqListener.
        this.userInfoListener.fetchListener.loginListener.activity.toast(msg);
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        User loginedUser = gson.fromJson(response, User.class);
        // A null parse ends silently, with no toast and no navigation.
        if (loginedUser != null) {
            Constant.user = loginedUser;
            Constant.usertoken = Constant.user.getToken();
            // The cached values come from the user of the previous step, not from loginedUser.
            CacheHelper.put(this.userInfoListener.fetchListener.loginListener.activity,
                    "loginType", CryptoUtils.encrypt(this.user.getLoginType(), Constant.appKey));
            CacheHelper.put(this.userInfoListener.fetchListener.loginListener.activity,
                    "openid", CryptoUtils.encrypt(this.user.getOpenid(), Constant.appKey));

            LoginActivity.runFinishLoginFlow(this.userInfoListener.fetchListener.loginListener.activity);
        }
    }

}
