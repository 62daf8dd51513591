/*
 * Handles the automatic-login reply that follows a successful phone binding. It stores the
 * returned user and token in the shared Constant fields and caches the login type and openid,
 * encrypted with the app key. It then broadcasts a LoginFinishEvent and closes the bind screen.
 */
package app.login.ui;

import app.model.LoginFinishEvent;
import app.util.CacheHelper;
import app.util.CryptoUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class BindLoginSuccessListener implements DisposeDataListener {

    public final BindPhoneSuccessListener successListener;

    public final User user;

    public BindLoginSuccessListener(BindPhoneSuccessListener successListener, User user) {
        this.successListener = successListener;
        this.user = user;
    }

    @Override
    public void onFailure(String msg) {
        this.successListener.activity.toast(msg);
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        // A null parse, which Gson returns for an empty body, does nothing: no toast appears and
        // the screen stays open.
        User loginedUser = gson.fromJson(response, User.class);
        if (loginedUser != null) {
            Constant.user = loginedUser;
            Constant.usertoken = Constant.user.getToken();
            // The cached values come from the user returned by the bind step, not from the freshly
            // logged-in user.
            CacheHelper.put(this.successListener.activity, "loginType", CryptoUtils.encrypt(user.getLoginType(), Constant.appKey));
            CacheHelper.put(this.successListener.activity, "openid", CryptoUtils.encrypt(user.getOpenid(), Constant.appKey));
            EventBus.getDefault().post(new LoginFinishEvent());
            this.successListener.activity.toast("绑定成功");
            this.successListener.activity.finish();
        }
    }

}
