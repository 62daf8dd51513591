/*
 * Hosts a DSBridge web view that opens the "url" extra under the "title" extra, with a loading
 * view until the page finishes. onCreate asks for the camera permission, initView binds the views,
 * initListener wires the back button, the web clients and the JavaScript bridge object, and
 * initData loads the page or shows the offline or empty state. A result returned with request code
 * 1 is passed to the page's JavaScript through the nativeScanFinished handler.
 */
package com.veldato.nanming.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import com.veldato.nanming.R;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.news.helper.JsBridgeHandler;
import app.ui.listener.ServiceDetailCloseListener;
import app.ui.listener.ServiceDetailIdleTask;
import app.ui.listener.ServiceDetailSslWebViewClient;
import app.ui.listener.ServiceDetailTask;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.views.StatefulLayout;
import com.mingle.widget.LoadingView;

import wendu.dsbridge.DWebView;

public class ConveniceServiceDetailActivity extends BaseActivity {

    public DWebView webView;
    public LoadingView loadingView;
    public ImageView back;
    public String url;
    public TextView title;

    /**
     * Static accessors that give other classes the web view and loading view.
     */
    public static DWebView getWebView(ConveniceServiceDetailActivity activity) {
        return activity.webView;
    }

    public static LoadingView getLoadingView(ConveniceServiceDetailActivity activity) {
        return activity.loadingView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_detail_layout);
        // Request code 1, with ServiceDetailTask and ServiceDetailIdleTask passed as the two
        // callbacks for the permission outcome.
        requestPermission(1, Manifest.permission.CAMERA
                , new ServiceDetailTask(this), new ServiceDetailIdleTask(this));
        getIntent().getStringExtra("token");
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new ServiceDetailCloseListener(this));
        webView.setWebViewClient(new ServiceDetailSslWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient());
        // Exposes JsBridgeHandler's methods to page scripts; null is passed as the namespace
        // argument.
        webView.addJavascriptObject(new JsBridgeHandler(this), null);
        // Stops the WebView from offering to remember form passwords.
        webView.getSettings().setSavePassword(false);
    }

    @Override
    public void initData() {
        title.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        // The network is checked first, so no load is attempted while offline; the header
        // background is applied only when a page loads.
        if (mNetConnected) {
            if (TextUtils.isEmpty(url)) {
                showEmpty();
            } else {
                webView.loadUrl(url);
                if (Constant.isConfiguration) {
                    if (Constant.config != null) {
                        setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.toobar));
                    }
                }
            }
        } else {
            showOffLine();
        }

    }

    @Override
    public void initView() {
        title = (TextView) $(R.id.title);
        back = (ImageView) $(R.id.iv_left);
        statefulLayout = (StatefulLayout) $(R.id.stateful);
        webView = (DWebView) $(R.id.webView);
        loadingView = (LoadingView) $(R.id.loading_view);

    }

    class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only progress 100 reveals the page; intermediate values keep the loading view up.
            if (newProgress == 100) {
                webView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the web view after the activity's own teardown.
        webView.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string, and 2 means decoding
            // failed; any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Hands the scanned text to the page's nativeScanFinished handler as a one-element
                // argument array.
                webView.callHandler("nativeScanFinished", new String[]{result});
            } else if (bundle.getInt("result_type") == 2) {
                toast("解析二维码失败");
            }
        }
    }
}
