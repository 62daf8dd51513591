/*
 * Runs the splash start-up: onCreate hides the navigation bar, loads the layout and calls start.
 * Online, start sends the boot-page request, the config request when Constant.isConfiguration is
 * set, and login requests built from encrypted credentials cached by CacheHelper; each response
 * goes to a listener class given this activity. Offline, it rebuilds Constant.config and the
 * values derived from it out of the cached "allInfo" JSON and opens MainActivity after 2 seconds.
 * With nothing cached, it shows an offline state whose retry click calls start again. Each start
 * also picks Constant.titleColor from Constant.appKey.
 */
package com.veldato.nanming.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.util.CacheHelper;
import app.util.SecretUtils;
import app.util.CryptoUtils;
import app.util.NetworkUtils;
import app.ui.listener.UserLoadListener;
import app.ui.listener.UserInfoListener;
import app.ui.listener.BootListCallback;
import app.ui.listener.ConfigListener;
import com.google.gson.Gson;

import com.veldato.module.common.Model.ConfigNew;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎页（闪屏页）
 */

public class SplashActivity extends Activity {

    public StatefulLayout statefulLayout;
    /**
     * Created while the activity is constructed, so posted runnables run on that thread's looper;
     * getHandler exposes it to other classes.
     */
    public Handler handler = new Handler();
    public String name;
    public String password;
    public String loginType;
    public String openid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏导航栏
        setSystemUiFlag(this, 8);
        setContentView(R.layout.home_activity_splash);
        statefulLayout = findViewById(R.id.stateful_layout);
        start();
    }

    //    类型为8时隐藏导航栏
    public void setSystemUiFlag(Activity activity, int type) {
        View v = activity.getWindow().getDecorView();
        // Only type 8 changes the flags; any other value leaves them alone.
        if (8 == type) {
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void showContent() {
        // The null check covers calls made before onCreate has found the layout.
        if (statefulLayout != null) {
            statefulLayout.showContent();
        }
    }

    public void showEmpty() {
        if (statefulLayout != null) {
            statefulLayout.showEmpty();
        }
    }

    public void showOffLine() {
        showOffLine(R.string.tip_network_error, R.mipmap.icon_no_network);
    }

    public void showOffLine(int text, int icon) {
        if (statefulLayout != null) {
            // The retry click returns to content and reruns start, which repeats the network check
            // and every request.
            statefulLayout.showOffLine(text, icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showContent();
                    start();
                }
            });
        }
    }

    public void start() {

        //标题栏文字颜色
        if (Constant.xiuWenappKey.equals(Constant.appKey)) {
            Constant.titleColor = "#333333";
        } else if (Constant.ziYunappKey.equals(Constant.appKey) || Constant.wanShanappKey.equals(Constant.appKey)) {
            Constant.titleColor = "#333333";
        } else {
            Constant.titleColor = "#FFFFFF";
        }

        if (NetworkUtils.isConnected()) {
//            1.获取启动页
            requestBootPage();
            //  1.获取配置
            if (Constant.isConfiguration) {
                requestConfig();
            }
//            2.自动登录
            name = CacheHelper.getString(this, "name", null);
            password = CacheHelper.getString(this, "password", null);
            loginType = CacheHelper.getString(this, "loginType", null);
            openid = CacheHelper.getString(this, "openid", null);
            // Password login runs only when a name is cached; the password is decrypted alongside
            // it.
            if (name != null) {
                name = CryptoUtils.decrypt(name, Constant.appKey);
                password = CryptoUtils.decrypt(password, Constant.appKey);
                loginWithPassword();
            }
            // Checked separately from name, so if both a name and a loginType are cached, both
            // login requests are sent.
            if (loginType != null) {
                loginType = CryptoUtils.decrypt(loginType, Constant.appKey);
                openid = CryptoUtils.decrypt(openid, Constant.appKey);
                autoLogin();
            }
        } else {
            //      读取缓存的配置信息
            String configInfo = CacheHelper.getString(SplashActivity.this, "allInfo", null);
            // TextUtils.isEmpty treats a missing entry (null) and an empty string the same, so
            // either leads to the offline state.
            if (TextUtils.isEmpty(configInfo)) {
                getWindow().getDecorView().setBackgroundResource(R.color.splash_background);
                showOffLine();
            } else {
                Gson jsonParser = new Gson();
                //加载配置文件
                Constant.config = jsonParser.fromJson(configInfo, ConfigNew.class);
                Constant.WEICHAT_APPID = Constant.config.getWeixinAppID();
                Constant.QQ_appid = Constant.config.getQqAPPID();
                Constant.WEIBOAPPID = Constant.config.getWeiboAPPID();
                Constant.WEIBOAPPKEY = Constant.config.getWeiboAppKey();
                Constant.frame = Constant.config.getBaseConfiguration().getFrame();
                Constant.content = Constant.config.getBaseConfiguration().getContent();
//            延迟跳转
                handler.postDelayed(() -> {
                    Intent intent1 = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent1);
                    finish();
                }, 2000);//默认2秒
            }
        }
    }

    public void requestBootPage() {
        // A GET request with no parameters; BootListCallback receives the result along with this
        // activity.
        String url = Constant.URL + "app/BootPage/getBootPage";
        RequestUtils.getRequest(url, null, new BootListCallback(this));


    }

    /**
     * 获取配置
     */
    public void requestConfig() {
        RequestParams params = new RequestParams();
        // The only parameter is the platform type "android"; the URL comes from
        // RequestUrl.getConfig rather than Constant.URL.
        params.put("type", "android");


        RequestUtils.getRequest(RequestUrl.getConfig, params, new ConfigListener(this));
    }

    /**
     * 用户名登录
     */
    public void loginWithPassword() {
        String url = Constant.URL + "app/user/login";
        JSONObject jsonObject = new JSONObject();
        try {
            // The decrypted cached name is sent as "phone".
            jsonObject.put("phone", name);
            jsonObject.put("password", password);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, jsonObject, new UserLoadListener(this));
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        String url = Constant.URL + "app/user/automaticLogin";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginType", loginType);
            jsonObject.put("openid", openid);
            // The same timestamp value is sent in plain form and also signed with Constant.appKey
            // by SecretUtils.sign under "secret".
            long timestamp = System.currentTimeMillis();
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("secret", SecretUtils.sign(timestamp, Constant.appKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, jsonObject, new UserInfoListener(this));
    }

    //获取Handler
    public static Handler getHandler(SplashActivity context) {
        return context.handler;
    }
}
