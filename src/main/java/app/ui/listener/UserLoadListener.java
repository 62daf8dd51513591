/*
 * Callback for the user request made from the splash screen. A failure posts a NetErrorEvent on
 * the default EventBus. A non-empty success parses a User and stores both it and its token in the
 * shared Constant fields.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.model.NetErrorEvent;
import com.google.gson.Gson;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;

public class UserLoadListener implements DisposeDataListener {
    private final SplashActivity splashActivity;

    public UserLoadListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onFailure(String reasonObj) {
        EventBus.getDefault().post(new NetErrorEvent());
    }

    @Override
    public void onSuccess(String responseObj) {
        if (TextUtils.isEmpty(responseObj)) {
            return;
        }
        Gson gson = new Gson();
        User user = gson.fromJson(responseObj, User.class);
        // fromJson can return null. In that case the stored user and token stay unchanged, the
        // same as when an empty response returns early.
        if (user != null) {
            Constant.user =user;
            Constant.usertoken = user.getToken();
        }
    }
}
