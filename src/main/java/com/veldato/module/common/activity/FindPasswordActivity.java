/*
 * Resets a forgotten password through phone verification. The get-code button posts the phone as
 * JSON, and PasswordSendCodeListener handles the reply. Submit validates all four fields in order
 * and then starts PasswordResetTask on a new thread. A PasswordHandler and a 60-second
 * PasswordCountDown are held as fields and exposed, with the get-code button, through static
 * getters for code outside this activity.
 */
package com.veldato.module.common.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.ui.PasswordCountDown;
import app.login.ui.PasswordHandler;
import app.login.ui.PasswordResetTask;
import app.login.ui.PasswordSendCodeListener;

import android.os.CountDownTimer;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    public EditText user_account, vericode, newpassword, comfirmpwd;
    public TextView getcode, submit;
    public CountDownTimer timer;
    public ImageView back;
    @SuppressLint("HandlerLeak")
    public Handler handler = new PasswordHandler(this);

    /**
     * Static accessors give classes outside this activity the get-code button, the handler and the
     * timer.
     */
    public static TextView getCodeButton(FindPasswordActivity activity) {
        return activity.getcode;
    }

    public static Handler getHandler(FindPasswordActivity activity) {
        return activity.handler;
    }

    public static CountDownTimer getTimer(FindPasswordActivity activity) {
        return activity.timer;
    }


    @Override
    public void initView() {
        // This screen sets its title text on the view directly rather than through setTitle.
        TextView title = (TextView) $(R.id.title);
        title.setText("找回密码");
        back = (ImageView) $(R.id.back);
        user_account = (EditText) $(R.id.user_account);
        vericode = (EditText) $(R.id.vericode);
        getcode = (TextView) $(R.id.getcode);
        comfirmpwd = (EditText) $(R.id.comfirmpwd);
        newpassword = (EditText) $(R.id.newpassword);
        submit = (TextView) $(R.id.submit);
    }

    @Override
    public void initData() {
        if (Constant.isConfiguration && Constant.config != null) {
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.topbglayout));
        }
        // The countdown runs 60000 ms with a tick every 1000 ms.
        timer = new PasswordCountDown(this, 60000, 1000);
    }

    @Override
    public void initListener() {
        submit.setOnClickListener(this);
        getcode.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
    }


    @Override
    public void onClick(View v) {
        final String phone = user_account.getText().toString().trim();
        final String myVeriCode = vericode.getText().toString().trim();
        final String mypwd = newpassword.getText().toString().trim();
        // The confirmation is not trimmed but the new password is. So "abcd1234 " typed in both
        // fields becomes "abcd1234" against "abcd1234 " and fails the match check below.
        final String comfirm = comfirmpwd.getText().toString();
        if (v == getcode) {
            if ("".equals(phone)) {
                toast("手机号不能为空");
                return;
            }
            requestVerifyCode(phone);

        } else if (v == submit) {
            // Checks run in a fixed order and stop at the first failure: phone, code, password
            // present, password length, then passwords matching.
            if ("".equals(phone)) {
                toast("手机号不能为空");
                return;
            }
            if ("".equals(myVeriCode)) {
                toast("验证码不能为空");
                return;
            }
            if ("".equals(mypwd)) {
                toast("密码不能为空");
                return;
            } else if (mypwd.length() < 8 || mypwd.length() > 16) {
                toast("请输入长度为8-16位的密码");
                return;
            }
            if (!mypwd.equals(comfirm)) {
                toast("两次输入的密码不相同");
                return;
            }
            resetPassword(phone, mypwd, myVeriCode);
        } else if (v == back) {
            finish();
        }
    }

    /**
     * 请求获取验证码
     */
    public void requestVerifyCode(String phone) {
        // The verification-code request carries only the phone number.
        String url = Constant.URL + "app/user/getForgetPasswordCode";
        JSONObject jb = new JSONObject();
        try {
            jb.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, jb, new PasswordSendCodeListener(this));
    }

    /**
     * 请求修改密码
     */
    public void resetPassword(String phone, String password, String code) {
        // PasswordResetTask gets this activity and the three validated values, and nothing here
        // waits for its outcome.
        new Thread(new PasswordResetTask(this, phone, password, code)).start();
    }
}
