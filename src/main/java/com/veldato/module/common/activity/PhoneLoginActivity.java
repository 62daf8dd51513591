/*
 * Runs a phone-and-password login screen. initView binds the widgets, initListener makes this
 * activity their click listener, and onClick routes each tap. A login tap with both fields filled
 * starts PhoneLoginRunnable on a new thread. login builds a JSON POST to the user login endpoint
 * and hands the asynchronous reply, with the entered credentials, to PhoneLoginResponseCallback.
 * The activity registers with the default EventBus in onCreate and unregisters in onDestroy, so a
 * ChannelRefreshEvent posted while it is alive closes it with result code 100.
 */
package com.veldato.module.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ChannelRefreshEvent;
import app.login.ui.PhoneLoginHandler;
import app.login.ui.PhoneLoginResponseCallback;
import app.login.ui.PhoneLoginRunnable;
import app.lib.module.common.util.ThirdPartyLoginHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.User;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;

import app.util.SslConfig;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginActivity extends BaseActivity implements android.view.View.OnClickListener {
    public EditText name;
    public EditText pwdInput;
    public TextView login,cancel,register,login_title,forgetPwdView;
    public User user;
    public ImageView wechatLoginView,qqLoginView;

    /**
     * Counts taps on the title text and is never decremented; reaching ten opens the environment
     * switch screen and resets the count.
     */
    public int count = 0;

    public Handler handler = new PhoneLoginHandler(this);

    /**
     * Null and "" count as empty, but nothing is trimmed, so input of only spaces, such as "  ",
     * counts as filled.
     */
    public boolean isEmpty(String message) {
        if (message == null || "".equals(message)) {
            return true;
        }
        return false;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it. The result
     * is set before finish(), so a caller that started this screen for a result receives 100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(ChannelRefreshEvent event) {
        setResult(100);
        finish();
    }

    @Override
    public void initData() {

    }

    /**
     * Every field used here is assigned in initView, so initView must run first or these calls
     * throw NullPointerException.
     */
    @Override
    public void initListener() {
        register.setOnClickListener(this);
        login.setOnClickListener(this);
        cancel.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
        login_title.setOnClickListener(this);
        wechatLoginView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        name = (EditText) $(R.id.et_username);
        pwdInput = (EditText) $(R.id.et_pwd);
        login = (TextView) $(R.id.login_text);
        cancel = (TextView) $(R.id.cancel);
        register = (TextView) $(R.id.register_title);
        login_title = (TextView) $(R.id.login_title);
        forgetPwdView = (TextView) $(R.id.forget_pwd);
        wechatLoginView = (ImageView)$(R.id.wechat_login);
        qqLoginView = (ImageView)$(R.id.qq_login);
    }

    @Override
    public void onClick(View v) {
        if (v == login) {

            // The raw text is checked, so whitespace passes. The toast asks for a username or
            // password.
            if (isEmpty(name.getText().toString()) || isEmpty(pwdInput.getText().toString())) {
                toast("请输入用户名或者密码");
                return;
            }
            // The login work runs off the UI thread, and the runnable is given this activity.
            new Thread(new PhoneLoginRunnable(this)).start();

        } else if (v == cancel) {
            finish();
        } else if (v == register) {
            startActivity(new Intent(PhoneLoginActivity.this, RegisterActivity.class));
        } else if (v == forgetPwdView) {
            startActivity(new Intent(PhoneLoginActivity.this, FindPasswordActivity.class));
        } else if (v == login_title) {
            // On the tenth tap count goes from 9 to 10 and meets the >= 10 test, so it drops back
            // to 0 and SetPathActivity opens. A later tap starts counting again from 1.
            count++;
            if (count >= 10) {
                count = 0;
                startActivity(new Intent(PhoneLoginActivity.this, SetPathActivity.class));
            }

        }else if (v == qqLoginView){

        }else if (v == wechatLoginView){
            // A new helper is built on each tap and started at once.
            ThirdPartyLoginHelper wx = new ThirdPartyLoginHelper(this);
            wx.login();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_loginbyphone);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登陆
     * @param userName 用户名
     * @param pwd 密码
     */
    public void login(String userName,String pwd){
        // Constant.URL can be reassigned at runtime by SetPathActivity, so the endpoint follows
        // whichever server was last chosen.
        final String url = Constant.URL + "app/user/login";

        JSONObject object = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put.
        try {
            object.put("phone",userName);
            object.put("password",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        // The current Constant.usertoken is sent as-is. SettingsActivity sets it to "" on logout.
        Request request = new Request.Builder()
                .addHeader("appKey", Constant.appKey)
                .addHeader("token", Constant.usertoken)
                .url(url)
                .post(body)
                .build();
        OkHttpClient client = null;
        // A new client is built for each login call, using the socket factory, trust manager and
        // hostname verifier from SslConfig.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager())
                .hostnameVerifier(SslConfig.getHostnameVerifier());

        client = clientBuilder.build();
        Call call = client.newCall(request);
        // enqueue returns immediately. OkHttp runs the callback on its own worker thread, not the
        // UI thread, and passes it the user name and password.
        call.enqueue(new PhoneLoginResponseCallback(this,userName,pwd));
    }

}
