/*
 * Shows a web page in a WebView under a title, both taken from the launching intent. Calling
 * setContentView in onCreate makes BaseActivity run initView, initListener and initData in that
 * order, so the views exist before listeners are set and the page loads. The WebView is destroyed
 * together with the screen.
 */
package com.veldato.module.common.activity;

import android.Manifest;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.login.ui.ProtocolCloseListener;
import app.login.ui.ProtocolTaskA;
import app.login.ui.ProtocolTaskB;
import app.login.ui.ProtocolWebViewClient;

import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.R;

/**
 * 用户协议/隐私政策页：shows the page of the "url" extra under the "title" extra.
 */
public class UserProtocolWebViewActivity extends BaseActivity {

    public ImageView back;
    public TextView title;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
    }

    @Override
    public void initView() {
        setTitlelayoutVisible(false);
        back = $(R.id.back);
        title = $(R.id.title);
        webView = $(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new ProtocolCloseListener(this));
        webView.setWebViewClient(new ProtocolWebViewClient(this));
    }

    @Override
    public void initData() {
        // When the permission is already held, the first task runs at once, before the title is
        // set.
        requestPermission(1, Manifest.permission.INTERNET, new ProtocolTaskA(this), new ProtocolTaskB(this));
        title.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // With no url extra the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
