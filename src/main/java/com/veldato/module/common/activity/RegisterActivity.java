/*
 * Runs the phone sign-up form. initData creates a 60-second countdown timer and builds the
 * agreement line, colouring the licence phrase and the privacy phrase and making each one
 * clickable. onClick validates the fields in a fixed order and, when they pass, starts
 * RegisterSubmitTask on a new thread. The code button starts RegisterCodeTask the same way. The
 * eye icon toggles password masking, and onDestroy cancels the timer that initData created.
 */
package com.veldato.module.common.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.ui.RegisterAgreementSpan;
import app.login.ui.RegisterCodeTask;
import app.login.ui.RegisterCountDownTimer;
import app.login.ui.RegisterHandler;
import app.login.ui.RegisterPrivacySpan;
import app.login.ui.RegisterSubmitTask;
import android.os.CountDownTimer;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;

/**
 * 用户注册页
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    public EditText useraccount;
    public EditText vericode;
    public EditText password;
    public TextView finish;
    public TextView codeButton;
    public ImageView back;
    public ImageView eyeView;
    public CheckBox agreeCheckBox;
    public TextView user_protocol;
    /**
     * Tracks the eye icon's selected state; onClick always flips both together.
     */
    public boolean passwordVisible = false;
    /**
     * Created in initData and cancelled in onDestroy, so initData must have run before the
     * activity is destroyed or the cancel call throws NullPointerException.
     */
    public CountDownTimer timer;

    @SuppressLint("HandlerLeak")
    public Handler handler = new RegisterHandler(this);

    /**
     * 查询验证码
     * @param phone
     */
    public void requestCode(String phone){
        // Each call starts its own thread with the phone number passed in.
        new Thread(new RegisterCodeTask(this,phone)).start();
    }

    @Override
    public void initData() {
        // A total of 60000 ms with a 1000 ms interval gives about 60 ticks, one per second.
        timer = new RegisterCountDownTimer(this,60000, 1000);
        // The header background is applied only when a configuration has been loaded.
        if(Constant.isConfiguration && Constant.config != null){
            setHeadBg(Constant.frame.getTop_bg_url(),(RelativeLayout)$(R.id.topbglayout));
        }
        String privacy_policy = getString(R.string.privacy_policy);
        String the_license_agreement = getString(R.string.the_license_agreement);
        // The licence phrase always comes first, then the connector, then the privacy phrase.
        String protocol = the_license_agreement + getString(R.string.and) + privacy_policy;
        String protocol_url = "https://admin.example/static/app_agreement.html?department="+ getString(R.string.department) +"&APPNAME=" + getString(R.string.app_title);
        String privacy_agreement_url = "https://admin.example/static/app_privacy.html?department="+getString(R.string.department)+"&APPNAME=" + getString(R.string.app_title);
        //the_license_agreement的开始位置：
        int the_license_agreement_start = protocol.indexOf(the_license_agreement);
        //the_license_agreement的结束位置：
        int the_license_agreement_end = the_license_agreement.length() + the_license_agreement_start;

        // Spans are located with indexOf, which finds the first occurrence. For example, licence
        // "AB", connector "&" and privacy "CD" give "AB&CD", a licence span of [0,2) and a privacy
        // span of [3,5).
        int the_privacy_policy_start = protocol.indexOf(privacy_policy);
        int the_privacy_policy_end = privacy_policy.length() + the_privacy_policy_start;
        //将the_license_agreement字体颜色设为蓝色：
        SpannableStringBuilder style = new SpannableStringBuilder(protocol);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. Colour and
        // click spans share the same bounds, so the coloured text is exactly the tappable text.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_5d8ded)), the_license_agreement_start, the_license_agreement_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_5d8ded)), the_privacy_policy_start, the_privacy_policy_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为the_license_agreement设置点击事件：
        style.setSpan(new RegisterAgreementSpan(this, protocol_url), the_license_agreement_start, the_license_agreement_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new RegisterPrivacySpan(this, privacy_agreement_url), the_privacy_policy_start, the_privacy_policy_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将富文本文件应用到TextView上：
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        user_protocol.setText(style);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        finish.setOnClickListener(this);
        eyeView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setTitle("手机注册");
        useraccount = (EditText) $(R.id.user_account);
        vericode = (EditText) $(R.id.vericode);
        password = (EditText) $(R.id.password);
        agreeCheckBox = (CheckBox) $(R.id.checkbox);
        finish = (TextView) $(R.id.finish);
        codeButton = (TextView) $(R.id.getcode);
        user_protocol = (TextView) $(R.id.user_protocol);
        eyeView = (ImageView)$(R.id.iv_eye);
        back = (ImageView) $(R.id.back);
    }


    @Override
    public void onClick(View v) {
        // The fields are read and trimmed on every click, even eye and back taps, so leading and
        // trailing spaces never count in the checks or in the submitted values.
        final String useraccountStr = useraccount.getText().toString().trim();
        final String vericodeStr = vericode.getText().toString().trim();
        final String passwordStr = password.getText().toString().trim();
        if (v == codeButton) {
            // Only emptiness is checked before a code is requested.
            if ("".equals(useraccountStr)) {
                toast("手机号不能为空");
            } else {
                requestCode(useraccountStr);
            }
        } else if (v == finish) {
            // Checks run in this order: phone, code, password presence, password length, agreement
            // box. The first failure shows its toast and nothing is submitted.
            if ("".equals(useraccountStr)) {
                toast( "手机号不能为空");
            } else if ("".equals(vericodeStr)) {
                toast( "验证码不能为空");
            } else if ("".equals(passwordStr)) {
                toast( "密码不能为空");
            }
            else if (passwordStr.length()<8 || passwordStr.length()>16){
                toast(  "请输入长度为8-16位的密码");
            }
            else if(!agreeCheckBox.isChecked()){
                toast( "请同意软件许可服务协议和隐私政策");
            }
            else {
                register(useraccountStr,passwordStr,vericodeStr);
            }
        }else if (v == eyeView){
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again.
            if(!passwordVisible){
                eyeView.setSelected(true);
                passwordVisible = true;
                //如果选中，显示密码
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                eyeView.setSelected(false);
                passwordVisible = false;
                //否则隐藏密码
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }else if(v == back){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * 注册
     * @param username 用户名
     * @param password 密码
     * @param verify 验证码
     *
     */
    public void register(String username,String password,String verify){
        // Runs on a worker thread. The password passed in is the trimmed one.
        new Thread(new RegisterSubmitTask(this,username,password,verify)).start();
    }
}
