package app.ui.listener;

import android.text.TextUtils;

import app.common.event.NetErrorEvent;
import c.h.b.o_2;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.SplashActivity;

import m.a.a.e_2;

/**
 * Stores the user fetched on the splash screen in the global Constant fields.
 */
public class UserLoadListener implements DisposeDataListener {
    private final SplashActivity splashActivity;

    public UserLoadListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onFailure(String reasonObj) {
        // A failure posts a NetErrorEvent for subscribers to handle.
        e_2.getDefault().va(new NetErrorEvent());
    }

    @Override
    public void onSuccess(String responseObj) {
        // An empty response keeps the current user and token.
        if (TextUtils.isEmpty(responseObj)) {
            return;
        }
        o_2 gson = new o_2();
        User user = gson.b(responseObj, User.class);
        // A body that parses to null leaves both the user and the token as they were.
        if (user != null) {
            Constant.user =user;
            // The token is copied out so it can be read without going through the user.
            Constant.usertoken = user.getToken();
        }
    }
}
