/*
 * Lets a signed-in user change their password. There are three fields (old password, new password,
 * new password again), buttons that move focus and the keyboard between them, toggles that show or
 * mask the two new-password fields, and a submit button. inputType records which field is being
 * edited, and switchInputType and resetInputState keep focus, cursor and keyboard in step with it.
 * Submitting checks the input locally and then calls the changeUserPwd service; on success the
 * stored user is cleared, a LogoutEvent is posted and the login screen opens.
 */
package com.veldato.nanming.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.LogoutEvent;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.requestbody.ChangeUserPwd;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.mvpnet.RetrofitManager;
import com.veldato.module.common.net.mvpnet.transformer.CommonTransformer;
import com.veldato.nanming.R;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {


    public EditText oldpassword;
    public EditText newpassword;
    public EditText newpasswordtwice;
    /**
     * OUT means no field is being edited; the other values name the old, new and repeated new
     * password fields.
     */
    public InputType inputType = InputType.OUT;
    public TextView submit;

    enum InputType {
        OUT,
        OLD,
        NEW,
        AGINNEW
    }

    public final void switchInputType(Activity activity, EditText editText, InputType input) {
        // Choosing the field that is already active does nothing; otherwise the other two fields
        // lose focus so only the target keeps it.
        if (inputType != input) {
            if (input == InputType.OLD) {
                newpassword.clearFocus();
                newpasswordtwice.clearFocus();
            }
            if (input == InputType.NEW) {
                oldpassword.clearFocus();
                newpasswordtwice.clearFocus();
            }
            if (input == InputType.AGINNEW) {
                oldpassword.clearFocus();
                newpassword.clearFocus();
            }
            inputType = input;
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setCursorVisible(true);//设置输入框中的光标可见
            // Puts the cursor after the existing text, e.g. at index 5 for a five-character entry,
            // before the keyboard is shown.
            editText.setSelection(editText.getText().toString().length());
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }
    }

    /**
     * Returns to the OUT state with no focus, no visible cursors and the keyboard hidden; submit
     * and reselete both run it.
     */
    public final void resetInputState() {
        oldpassword.clearFocus();
        newpassword.clearFocus();
        newpasswordtwice.clearFocus();
        inputType = InputType.OUT;
        oldpassword.setCursorVisible(false);
        newpassword.setCursorVisible(false);
        newpasswordtwice.setCursorVisible(false);
        hideKeyboard(this);
    }

    /**
     * Uses the decor view's window token, so the keyboard closes no matter which field opened it.
     */
    public final void hideKeyboard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void submitPasswordChange() {
        String oldpass = oldpassword.getText().toString();
        String newpass = newpassword.getText().toString();
        String newpasstwice = newpasswordtwice.getText().toString();
        // Checks run in order and stop at the first failure with a toast: every field must be
        // non-empty, the new password must be 8 to 16 characters long, and both new entries must
        // match.
        if ("".equals(oldpass)) {
            toast("请输入原密码");
            return;
        }
        if ("".equals(newpass)) {
            toast("请输入新密码");
            return;
        }
        if ("".equals(newpasstwice)) {
            toast("请再次输入新密码");
            return;
        }
        // Length counts chars, so 7 fails while 8 and 16 pass; this runs before the match check,
        // so a short pair that matches is still rejected.
        if (newpass.length() < 8 || newpass.length() > 16) {
            toast("请输入长度为8-16位的新密码");
            return;
        }
        if (!newpass.equals(newpasstwice)) {
            toast("两次输入的密码不一样");
            return;
        }
        changePassword(oldpass, newpass);
    }

    public final void changePassword(String oldpass, String newpass) {
        // CommonTransformer is applied to the service call before subscribing; an error reaching
        // the error callback only shows a failure toast and changes nothing else.
        RetrofitManager.INSTANCE.getService().changeUserPwd(new ChangeUserPwd(oldpass, newpass))
                .compose(new CommonTransformer<>()).subscribe(data -> {
            toast("密码修改成功");
            // After success the login screen opens, the stored user is cleared, LogoutEvent tells
            // subscribers the session has ended, and this screen closes.
            startActivity(new Intent(this, LoginActivity.class));
            Constant.user = null;
            EventBus.getDefault().post(new LogoutEvent());
            finish();
        }, throwable -> toast("密码修改失败"));
    }

    @Override
    public void initData() {
        setTitle("密码修改");
        // The header background is set only when configuration has been loaded.
        if (Constant.isConfiguration && Constant.config != null) {
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.relativeLayout_title));
        }
    }

    @Override
    public void initListener() {
        submit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        submit = (TextView) $(R.id.submitchange);
        oldpassword = (EditText) $(R.id.oldpassword);
        newpassword = (EditText) $(R.id.newpassword);
        newpasswordtwice = (EditText) $(R.id.newpasswordtwice);
        $(R.id.btn_oldpass).setOnClickListener(this);
        $(R.id.btn_newpasss).setOnClickListener(this);
        $(R.id.btn_aginnewpasss).setOnClickListener(this);
        $(R.id.reselete).setOnClickListener(this);
        $(R.id.btn_visivl).setOnClickListener(this);
        $(R.id.btn_visiblebig).setOnClickListener(this);
        $(R.id.btn_unvisivl).setOnClickListener(this);
        $(R.id.btn_unvisiblebig).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_newpasss:
                switchInputType(this, newpassword, InputType.NEW);
                break;
            case R.id.btn_aginnewpasss:
                switchInputType(this, newpasswordtwice, InputType.AGINNEW);
                break;
            // btn_visivl and btn_visiblebig show the new and repeated passwords as plain text;
            // btn_unvisivl and btn_unvisiblebig mask them again.
            case R.id.btn_visivl:
                newpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.btn_visiblebig:
                newpasswordtwice.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.btn_unvisiblebig:
                newpasswordtwice.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_unvisivl:
                newpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_oldpass:
                switchInputType(this, oldpassword, InputType.OLD);
                break;
            case R.id.submitchange:
                // The input state is reset before validation, so the keyboard is hidden whether or
                // not the checks pass.
                resetInputState();
                submitPasswordChange();
                break;
            case R.id.reselete:
                resetInputState();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
    }
}
