/*
 * Stores the user parsed from the user-info reply in Constant, along with its token. A null parse
 * or a failed request leaves the stored user and token as they were.
 */
package app.ui.listener;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.SplashActivity;

public class UserInfoListener implements DisposeDataListener {
    private final SplashActivity activity;

    public UserInfoListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseObj) {
        User user = new Gson().fromJson(responseObj, User.class);
        if (user != null) {
            Constant.user = user;
            Constant.usertoken = user.getToken();
        }
    }

    @Override
    public void onFailure(String reasonObj) {

    }
}
