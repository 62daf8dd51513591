/*
 * Login screen offering account/password login, QQ and WeChat sign-in, registration and password
 * recovery, with its look taken from downloaded configuration. initData loads the channels the
 * user edited locally and the cached subscription list. finishLoginFlow uploads channels or
 * subscriptions through Retrofit, and when both are empty it posts a sticky LoginEvent and closes.
 * EventBus is registered in onCreate and unregistered in onDestroy so that LoginFinishEvent and
 * ChannelRefreshEvent can drive this flow. Static accessors expose fields and steps to classes
 * outside the activity.
 */
package com.veldato.module.common.activity;

import com.tencent.connect.common.Constants;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.login.ui.ChannelListToken;
import app.login.ui.LoginBackgroundTarget;
import app.login.ui.LoginCleanupTask;
import app.login.ui.LoginErrorConsumer;
import app.login.ui.LoginFinishConsumer;
import app.login.ui.LoginFinishErrorConsumer;
import app.login.ui.LoginHandler;
import app.login.ui.LoginQqListener;
import app.login.ui.LoginResponseCallback;
import app.login.ui.LoginRunnable;
import app.login.ui.LoginStartupTask;
import app.login.ui.LoginSuccessConsumer;
import app.login.ui.QqLoginTask;
import app.login.ui.RegisterBackgroundTarget;
import app.login.ui.SubListToken;

import app.util.CacheHelper;
import app.util.SslConfig;
import app.lib.module.common.util.ThirdPartyLoginHelper;
import app.lib.module.common.util.ViewBackgroundTarget;

import app.model.ChannelRefreshEvent;
import app.model.LoginCancelEvent;
import app.model.LoginEvent;
import app.model.LoginFinishEvent;

import com.bumptech.glide.Glide;
import com.tencent.tauth.Tencent;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.LoginPageBean;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.PutLocalChannel;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.Model.User;
import com.veldato.module.common.Model.requestbody.PutSubIdBody;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.mvpnet.RetrofitManager;
import com.veldato.module.common.net.mvpnet.transformer.CommonTransformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    // 抬头
    public TextView login_title;
    // 帐号输入框
    public EditText name;
    // 密码输入框
    public EditText passwordInput;
    // 登录按钮
    public TextView login;
    /**
     * This layout receives the configured login background image.
     */
    public RelativeLayout rootLayout;
    // 退出按钮
    public TextView cancel;
    // 第三方登录
    public TextView other_login;
    // 注册
    public TextView register;
    //忘记密码
    public TextView forgetPasswordView;
    //登录用户名icon
    public ImageView usernameIconView;
    //登录密码icon
    public ImageView passwordIconView;
    //微信登录按钮
    public ImageView wechatLoginButton;
    //QQ登录按钮
    public ImageView qqLoginButton;
    /**
     * This is created only when qqLogin runs with QQ installed. onActivityResult dereferences it,
     * so a QQ login result must follow a call to qqLogin.
     */
    public Tencent qqAuthHelper;
    public ImageView login_title_pic;

    /**
     * This is assigned only when configuration is applied in applyLoginPageConfig.
     */
    public LoginPageBean loginPage;

    public User user;

    /**
     * Counts taps on the logo image, and it is reset to zero once it reaches ten.
     */
    public int count = 0;

    /**
     * Both lists are filled from the cache in initData, and finishLoginFlow reads their sizes to
     * choose which upload to run.
     */
    public List<ChannelItem> channelList = new ArrayList<>();//本地栏目列表
    public List<String> subscriptionIds = new ArrayList<>();//订阅号列表


    public Handler handler = new LoginHandler(this);
    public ThirdPartyLoginHelper wechatLoginHelper;

    /**
     * These static accessors let classes outside this activity read or replace its fields and run
     * its upload steps.
     */
    public static ImageView getUsernameIconView(LoginActivity activity) {
        return activity.usernameIconView;
    }

    public static ImageView getPasswordIconView(LoginActivity activity) {
        return activity.passwordIconView;
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    public static User getUser(LoginActivity activity) {
        return activity.user;
    }

    public static void runFinishLoginFlow(LoginActivity activity) {
        activity.finishLoginFlow();
    }

    public static EditText getNameInput(LoginActivity activity) {
        return activity.name;
    }

    public static EditText getPasswordInput(LoginActivity activity) {
        return activity.passwordInput;
    }

    public static Tencent getQqAuthHelper(LoginActivity activity) {
        return activity.qqAuthHelper;
    }

    public static List<String> getSubscriptionIds(LoginActivity activity) {
        return activity.subscriptionIds;
    }

    /**
     * Returns the same user it stores, so a caller can assign and use it in one expression.
     */
    public static User setUser(LoginActivity activity, User user) {
        activity.user = user;
        return user;
    }

    public static void runSaveSubscriptions(LoginActivity activity, PutSubIdBody putSubIdBody) {
        activity.saveSubscriptions(putSubIdBody);
    }

    /**
     * Only null and the zero-length string count as empty, so an untrimmed "  " passes.
     */
    public boolean isEmptyString(String text) {
        return text == null || "".equals(text);
    }

    public void applyLoginPageConfig() {
        if (Constant.isConfiguration && Constant.config != null) {
            // The title text is still set on the next line even though the view is hidden here.
            login_title.setVisibility(View.GONE);
            loginPage = Constant.config.getBaseConfiguration().getLoginPage();
            login_title.setText(getResources().getString(R.string.app_title));
            // Only the cancel colour is checked for null, yet it gates all three colours.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (loginPage.getColor_text_cancel() != null) {
                cancel.setTextColor(Color.parseColor(loginPage.getColor_text_cancel()));
                forgetPasswordView.setTextColor(Color.parseColor(loginPage.getColor_text_forgetPW()));
                other_login.setTextColor(Color.parseColor(loginPage.getColor_text_authLogin()));
            }
            // Icons and button backgrounds load as bitmaps into custom targets, with
            // ViewBackgroundTarget wrapping the view it paints. The logo alone loads straight into
            // its ImageView.
            Glide.with(this).load(loginPage.getUsername_icon()).asBitmap().into(new LoginBackgroundTarget(this));
            Glide.with(this).load(loginPage.getPassword_icon()).asBitmap().into(new RegisterBackgroundTarget(this));
            Glide.with(this).load(loginPage.getLogin_btn_url()).asBitmap().into(new ViewBackgroundTarget(login, this));
            Glide.with(this).load(loginPage.getLogin_bg_url()).asBitmap().into(new ViewBackgroundTarget(rootLayout, this));
            Glide.with(this).load(loginPage.getLogin_logo_url()).into(login_title_pic);
            Glide.with(this).load(loginPage.getRegister_btn_url()).asBitmap().into(new ViewBackgroundTarget(register, this));

        }
    }

    /**
     * qq登录
     */
    public void qqLogin() {
        // The install check comes first, so no Tencent instance is created when QQ is absent.
        boolean isAppInstalled = ThirdPartyLoginHelper.isAppInstalled(this);
        if (!isAppInstalled) {
            Toast.makeText(this, "您还没有安装QQ，请先安装QQ客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        qqAuthHelper = Tencent.createInstance(Constant.QQ_appid, this);
        // QqLoginTask runs on a new thread and receives this activity.
        new Thread(new QqLoginTask(this)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ授权登录返回
        if (requestCode == Constants.REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                // 获取登录结果
                qqAuthHelper.handleResultData(data, new LoginQqListener(this));
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 请求用户登录
     */
    public void requestLogin(final String account, final String password) {
        // This request is built directly with OkHttp and carries the appKey and token headers
        // alongside the JSON body.
        String url = Constant.URL + "app/user/login";
        JSONObject jb = new JSONObject();
        try {
            jb.put("phone", account);
            jb.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jb.toString());
        Request.Builder builder = new Request.Builder();
        builder.addHeader("appKey", Constant.appKey);
        builder.addHeader("token", Constant.usertoken);
        builder.url(url);
        builder.post(body);
        Request request = builder.build();
        // A new client is built for each login call, configured with SslConfig's socket factory,
        // trust manager and hostname verifier.
        OkHttpClient.Builder builderTemp = new OkHttpClient.Builder();
        builderTemp.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
        builderTemp.hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient client = builderTemp.build();
        // enqueue returns at once, and LoginResponseCallback receives the account and password
        // along with the asynchronous response.
        client.newCall(request).enqueue(new LoginResponseCallback(this, account, password));
    }


    /**
     * 登录流程收尾
     */
    public final void finishLoginFlow() {
        // Three cases apply. With 0 channels and 0 subscriptions, a sticky LoginEvent is posted
        // and the screen closes. With 0 channels and 3 subscriptions, only the subscriptions are
        // uploaded. With 2 channels, the channel IDs are uploaded first and the consumers handle
        // what follows.
        if (channelList.size() == 0 && subscriptionIds.size() == 0) {
            // A sticky post is kept by EventBus, so subscribers that register later still receive
            // this event.
            EventBus.getDefault().postSticky(new LoginEvent());
            finish();
            return;
        }
        if (channelList.size() == 0) {
            saveSubscriptions(new PutSubIdBody(subscriptionIds));
            return;
        }
        List<String> list = new ArrayList<>();
        for (ChannelItem channelItem : channelList) {
            // Each channel ID is turned into a string by concatenation, so 12 becomes "12".
            list.add("" + channelItem.getChannelid());
        }
        PutLocalChannel putLocalChannel = new PutLocalChannel(list);
        RetrofitManager.INSTANCE.getService().putLocalChannel(putLocalChannel)
                .compose(new CommonTransformer<>())
                .subscribe(new LoginSuccessConsumer(LoginActivity.this), new LoginErrorConsumer(LoginActivity.this));
    }

    /**
     * Runs on the main thread, closing the screen with result code 100 for the caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(ChannelRefreshEvent event) {
        setResult(100);
        finish();
    }

    /**
     * The subscription upload's success and failure go to LoginFinishConsumer and
     * LoginFinishErrorConsumer.
     */
    public final void saveSubscriptions(PutSubIdBody putSubIdBody) {
        RetrofitManager.INSTANCE.getService().putSubId(putSubIdBody)
                .compose(new CommonTransformer<>())
                .subscribe(new LoginFinishConsumer(LoginActivity.this), new LoginFinishErrorConsumer(LoginActivity.this));
    }

    /**
     * finishLoginFlow reads the lists as they stand, so the branch it takes depends on their
     * contents when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(LoginFinishEvent event) {
        finishLoginFlow();
    }

    @Override
    public void initData() {
        List<MenuItemNew> menus = new ArrayList<>();
        // A missing config yields no menus, and with no menus no cached channels are read.
        List<MenuItemNew> menuItemNews = Constant.config != null
                ? Constant.config.getBaseConfiguration().getMenu() : null;
        if (menuItemNews != null) {
            for (MenuItemNew menuItemNew : menuItemNews) {
                // Only menus marked in use are considered.
                if (menuItemNew.isIsuse()) {
                    menus.add(menuItemNew);
                }
            }
        }
        //获取用户已经编辑完的本地频道
        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
        for (MenuItemNew menuItem : menus) {
            // The cache is keyed by each menu's id string, and missing or empty entries are
            // skipped. Parsed channels from every menu are appended to one list.
            String jsonStr = CacheHelper.getString(this, menuItem.getMenuidstr());
            if (!TextUtils.isEmpty(jsonStr)) {
                Type type2 = new ChannelListToken(this).getType();
                channelList.addAll(jsonParser.fromJson(jsonStr, type2));
            }
        }
        //获取订阅号列表
        String subListStr = CacheHelper.getString(this, "UserSubList");
        List<SubListBean> subListBeans = new ArrayList<>();
        // Gson returns null for a null string, so with no cached "UserSubList" the addAll throws
        // NullPointerException. The catch swallows it along with any parse error, leaving the list
        // empty.
        try {
            Type type2 = new SubListToken(this).getType();
            subListBeans.addAll(jsonParser.fromJson(subListStr, type2));
        } catch (Exception e) {

        } finally {
            // The finally block runs after success or failure and copies whatever beans were
            // parsed into subscriptionIds.
            for (SubListBean subListBean : subListBeans) {
                subscriptionIds.add(subListBean.getSubscriptionid());
            }
        }
        // Request code 1 and the two tasks are passed to requestPermission together with the
        // permission name.
        requestPermission(1, Manifest.permission.WRITE_APN_SETTINGS, new LoginStartupTask(this), new LoginCleanupTask(this));
        wechatLoginHelper = new ThirdPartyLoginHelper(this);
        // This reads views assigned in initView, so those must be set before it runs.
        applyLoginPageConfig();
    }

    @Override
    public void initListener() {
        register.setOnClickListener(this);
        login.setOnClickListener(this);
        cancel.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        login_title.setOnClickListener(this);
        wechatLoginButton.setOnClickListener(this);
        qqLoginButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setTitlelayoutVisible(false);
        name = (EditText) $(R.id.et_username);
        passwordInput = (EditText) $(R.id.et_pwd);
        login = (TextView) $(R.id.login_text);
        rootLayout = (RelativeLayout) $(R.id.loginrootlayout);
        cancel = (TextView) $(R.id.cancel);
        other_login = (TextView) $(R.id.other_login);
        register = (TextView) $(R.id.register_title);
        login_title = (TextView) $(R.id.login_title);
        forgetPasswordView = (TextView) $(R.id.forget_pwd);
        wechatLoginButton = (ImageView) $(R.id.wechat_login);
        qqLoginButton = (ImageView) $(R.id.qq_login);
        login_title_pic = (ImageView) $(R.id.login_title_pic);
        // The logo's click listener is set here rather than in initListener.
        login_title_pic.setOnClickListener(this);
        usernameIconView = (ImageView) $(R.id.login_icon_username);
        passwordIconView = (ImageView) $(R.id.login_icon_pwd);
    }

    @Override
    public void onClick(View v) {
        if (v == login) {
            final String account = name.getText().toString();
            final String password = passwordInput.getText().toString();
            // Only emptiness is checked here. LoginRunnable receives the activity rather than
            // these strings.
            if (isEmptyString(account) || isEmptyString(password)) {
                toast("请输入用户名或者密码");
                return;
            }
            new Thread(new LoginRunnable(this)).start();
        } else if (v == cancel) {
            // Cancelling posts LoginCancelEvent before finishing, so subscribers learn that login
            // was abandoned.
            EventBus.getDefault().post(new LoginCancelEvent());
            finish();
        } else if (v == register) {
            Intent intentregisterActivity = new Intent(this,RegisterActivity.class);
            startActivity(intentregisterActivity);
        } else if (v == forgetPasswordView) {
            Intent intentFindPasswordActivity = new Intent(this,FindPasswordActivity.class);
            startActivity(intentFindPasswordActivity);
        } else if (v == login_title_pic) {
            // On the tenth tap SetPathActivity opens and the counter resets, so opening it again
            // takes ten more taps.
            count++;
            if (count >= 10) {
                count = 0;
                Intent pathintent = new Intent(this, SetPathActivity.class);
                startActivity(pathintent);
            }
        } else if (v == qqLoginButton) {
            qqLogin();
        } else if (v == wechatLoginButton) {
            wechatLoginHelper.login();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_login);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
}
