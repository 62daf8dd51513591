/*
 * On a successful logout reply, clears the user and token in Constant and posts a LogoutEvent on
 * the default EventBus. It also removes the stored login name, password, login type and openid,
 * then shows a toast and closes the profile screen. A failed reply changes nothing.
 */
package app.ui.listener;

import app.util.CacheHelper;
import app.model.LogoutEvent;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.MineInfoActivity;

import org.greenrobot.eventbus.EventBus;

public class LogoutListener implements DisposeDataListener {
    private final MineInfoActivity activity;

    public LogoutListener(MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseObj) {
        Constant.user = null;
        Constant.usertoken = "";
        EventBus.getDefault().post(new LogoutEvent());
        CacheHelper.remove(activity, "name");
        CacheHelper.remove(activity, "password");
        CacheHelper.remove(activity, "loginType");
        CacheHelper.remove(activity, "openid");
        activity.toast("注销账号成功");
        activity.finish();
    }

    @Override
    public void onFailure(String reasonObj) {

    }
}
