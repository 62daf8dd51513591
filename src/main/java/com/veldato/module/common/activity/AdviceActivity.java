/*
 * Collects free-text feedback in a LinesEditView capped at 100 characters. An AdviceSubmitListener
 * on the submit view triggers the send, and the send runs on a new thread through
 * AdviceSubmitTask. Static getters expose the input view and the handler to classes outside this
 * activity.
 */
package com.veldato.module.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.ui.AdviceHandler;
import app.login.ui.AdviceSubmitListener;
import app.login.ui.AdviceSubmitTask;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.widget.LinesEditView;

/***
 * 意见反馈页面
 *
 */
public class AdviceActivity extends BaseActivity {
    public LinesEditView advice;
    public TextView submit;
    public Handler handler = new AdviceHandler(this);

    public static LinesEditView getAdvice(AdviceActivity activity) {
        return activity.advice;
    }

    public static Handler getHandler(AdviceActivity activity) {
        return activity.handler;
    }

    @Override
    public void initView() {
        submit = (TextView) $(R.id.submit);
        advice = (LinesEditView) $(R.id.advice_content);
        // The cap is 100 characters.
        advice.setMaxCount(100);
    }

    @Override
    public void initData() {
        setTitle("意见反馈");
        // The header background is replaced only when the configuration flag is set and the config
        // object is non-null.
        if (Constant.isConfiguration && Constant.config != null) {
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.topbglayout));
        }
    }

    @Override
    public void initListener() {
        submit.setOnClickListener(new AdviceSubmitListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
    }

    /**
     * Each call starts a separate thread, so the UI thread never blocks on the send and nothing
     * here waits for its result.
     */
    public void submitAdvice(String adviceStr) {
        new Thread(new AdviceSubmitTask(this, adviceStr)).start();
    }


}
