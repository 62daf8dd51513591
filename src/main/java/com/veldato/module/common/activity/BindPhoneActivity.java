/*
 * Binds a phone number to an account that signed in through a third-party login, using the
 * loginType and openid passed in the launching Intent. One click handler validates the phone and
 * code fields and then posts JSON, either to request a verification code or to perform the bind.
 * SendCodeListener handles the code reply and BindPhoneSuccessListener handles the bind reply. A
 * 60-second BindPhoneCountDown is created in initData and cancelled in onDestroy.
 */
package com.veldato.module.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.ui.BindPhoneCountDown;
import app.login.ui.BindPhoneSuccessListener;
import app.login.ui.SendCodeListener;

import android.os.CountDownTimer;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    public EditText useraccount, vericode, password;
    public TextView finish, sendCodeButton;
    public CountDownTimer timer;
    public String loginType;
    public String openid;
    public ImageView back;
    public List<ChannelItem> channelList = new ArrayList<>();

    /**
     * These static accessors let classes outside this activity reach the send-code button and the
     * timer.
     */
    public static TextView getSendCodeButton(BindPhoneActivity activity) {
        return activity.sendCodeButton;
    }

    public static CountDownTimer getTimer(BindPhoneActivity activity) {
        return activity.timer;
    }

    @Override
    public void initView() {
        useraccount = (EditText) $(R.id.user_account);
        vericode = (EditText) $(R.id.vericode);
        password = (EditText) $(R.id.password);
        finish = (TextView) $(R.id.finish);
        sendCodeButton = (TextView) $(R.id.getcode);
        back = (ImageView) $(R.id.back);
        TextView tvBindPhone = (TextView) $(R.id.tv_bind_phone);
        // The prompt embeds the app title resource and tells the user that an unregistered number
        // creates a new account.
        tvBindPhone.setText("如果该手机未注册过，将生成新的" + getString(R.string.app_title) + "账号");
    }

    @Override
    public void initData() {
        setTitle("绑定手机号");
        if (Constant.isConfiguration && Constant.config != null) {
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.topbglayout));
        }
        Intent intent = getIntent();
        // Both extras are null if the launcher did not supply them, and they are forwarded
        // unchanged into the bind request.
        loginType = intent.getStringExtra("loginType");
        openid = intent.getStringExtra("openid");
        // The countdown runs 60000 ms with a tick every 1000 ms, which gives 60 one-second ticks.
        timer = new BindPhoneCountDown(this, 60000, 1000);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        finish.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
    }

    @Override
    public void onClick(final View v) {
        // Both fields are read and trimmed on every click, so input made only of spaces counts as
        // empty.
        final String phone = useraccount.getText().toString().trim();
        String myVeriCode = vericode.getText().toString().trim();
        // Sending a code needs only the phone, while binding needs both phone and code. The
        // password field is neither checked nor sent.
        if (v == sendCodeButton) {
            if ("".equals(phone)) {
                toast("手机号不能为空");
                return;
            }
            requestVerifyCode(phone);

        } else if (v == finish) {
            if ("".equals(phone)) {
                toast("手机号不能为空");
                return;
            }
            if ("".equals(myVeriCode)) {
                toast("验证码不能为空");
                return;
            }
            bindPhone(phone, loginType, myVeriCode, openid);

        } else if (v == back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the countdown from ticking on after the screen is gone.
        timer.cancel();
    }

    /**
     * 请求获取验证码
     */
    public void requestVerifyCode(String phone) {
        String url = Constant.URL + "app/user/getAuthorizedLoginBindPhoneCode";
        JSONObject jb = new JSONObject();
        try {
            // A failed put is only logged, and the request is still posted with whatever was
            // added.
            jb.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, jb, new SendCodeListener(this));
    }

    /**
     * 请求绑定手机
     */
    public void bindPhone(String phone, String loginType, String myVeriCode, String openid) {
        String url = Constant.URL + "app/user/authorizedLoginBindPhone";
        JSONObject jb = new JSONObject();
        try {
            jb.put("phone", phone);
            jb.put("loginType", loginType);
            jb.put("code", myVeriCode);
            jb.put("openid", openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // loginType and openid are passed to the listener as well as placed in the request body.
        RequestUtils.postRequest(url, jb, new BindPhoneSuccessListener(this, loginType, openid));
    }
}
