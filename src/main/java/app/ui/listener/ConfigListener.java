/*
 * Loads the app configuration on the splash screen and copies into static fields of Constant its
 * social-login IDs, its base frame and content settings, and the app version. A reply that parses
 * is cached under "allInfo". If the request fails or the reply does not parse, the code falls back
 * to that cache, and with no cache it shows the offline view. A reply that parses to null shows
 * the empty view over the splash background color.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import android.text.TextUtils;

import app.util.CacheHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import com.veldato.module.common.Model.ConfigNew;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.activity.SplashActivity;

public class ConfigListener implements DisposeDataListener {
    private final SplashActivity activity;

    public ConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseObj) {
        Gson parser = new Gson();
        // The response is cached only after it parses, so text that fails to parse keeps the
        // last cache.
        try {
            Constant.config = parser.fromJson(responseObj, ConfigNew.class);
        } catch (JsonParseException e) {
            onFailure(responseObj);
            return;
        }
        CacheHelper.put(activity, "allInfo", responseObj);

        // Gson yields null here, for example, for an empty body.
        if (Constant.config == null) {
            activity.getWindow().getDecorView().setBackgroundResource(R.color.splash_background);
            activity.showEmpty();
            return;
        }

        activity.showContent();

        Constant.WEICHAT_APPID = Constant.config.getWeixinAppID();
        Constant.QQ_appid = Constant.config.getQqAPPID();
        Constant.WEIBOAPPID = Constant.config.getWeiboAPPID();
        Constant.WEIBOAPPKEY = Constant.config.getWeiboAppKey();
        // getBaseConfiguration() is read without a null check, so the config must carry that
        // section.
        Constant.frame = Constant.config.getBaseConfiguration().getFrame();
        Constant.content = Constant.config.getBaseConfiguration().getContent();
        Constant.serviceVersion = Constant.config.getAppVersion();

    }

    @Override
    public void onFailure(String reasonObj) {
        // 尝试读取离线缓存
        String cache = CacheHelper.getString(activity, "allInfo", null);
        Gson parser = new Gson();
        activity.getWindow().getDecorView().setBackgroundResource(R.color.splash_background);
        if (!TextUtils.isEmpty(cache)) {
            Constant.config = parser.fromJson(cache, ConfigNew.class);
            // If the cache parses to null, the Constant fields keep their earlier values.
            if (Constant.config == null) return;
            Constant.WEICHAT_APPID = Constant.config.getWeixinAppID();
            Constant.QQ_appid = Constant.config.getQqAPPID();
            Constant.WEIBOAPPID = Constant.config.getWeiboAPPID();
            Constant.WEIBOAPPKEY = Constant.config.getWeiboAppKey();
            Constant.frame = Constant.config.getBaseConfiguration().getFrame();
            Constant.content = Constant.config.getBaseConfiguration().getContent();
        } else {
            activity.showOffLine();
        }
    }
}
