/*
 * Opens the URL from the intent extra "url" in a DWebView with JavaScript, DOM storage and caching
 * enabled. initView must assign back, title, loadingView and webView before initListener attaches
 * the close listener and both web clients to them. initData chooses the offline, empty or content
 * state from mNetConnected and the URL. The chrome client reveals the page at progress 100. The
 * web view client passes http and https links to a background load task and sends other schemes to
 * an external app, reporting failure to handler as message 1.
 */
package com.veldato.nanming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.AppNotFoundHandler;
import app.ui.listener.WebViewCloseListener;
import app.ui.listener.WebViewLoadUrlTask;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.mingle.widget.LoadingView;

import wendu.dsbridge.DWebView;

public class HeadLineWebViewActivity extends BaseActivity {

    @SuppressLint("HandlerLeak")
    public Handler handler = new AppNotFoundHandler(this);
    public DWebView webView;
    public String url;
    public LoadingView loadingView;

    public TextView title;
    public ImageView back;

    @Override
    public void initListener() {
        back.setOnClickListener(new WebViewCloseListener(this));
        webView.setWebViewClient(new HeadLineWebViewClient());
        webView.setWebChromeClient(new HeadLineChromeClient());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        back = (ImageView) $(R.id.back);
        title = (TextView) $(R.id.title);
        loadingView = (LoadingView) $(R.id.loadView);
        webView = (DWebView) $(R.id.webView);
        statefulLayout = (StatefulLayout) $(R.id.stateful);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it has expired and goes to the
        // network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 8 * 1024 * 1024 = 8388608 bytes of application cache, kept under the activity's cache
        // directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getCacheDir().getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        //滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setSavePassword(false);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so older devices skip this call.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initData() {
        if (Constant.isConfiguration && Constant.frame != null) {
            // The header background is applied to rl_title only when the configuration flag is set
            // and frame is non-null.
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.rl_title));
        }
        title.setText("");
        url = getIntent().getStringExtra("url");
        if (mNetConnected) {
            // TextUtils.isEmpty is true for a missing extra (null) as well as for "", so either
            // case shows the empty state without loading anything.
            if (TextUtils.isEmpty(url)) {
                showEmpty();
            } else {
                showContent();
                webView.loadUrl(url);
            }
        } else {
            showOffLine();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_line_url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; webView must not be used once it is destroyed.
        webView.destroy();
    }

    class HeadLineChromeClient extends WebChromeClient {
        public HeadLineChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                showContent();
                webView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    public class HeadLineWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below API 21 the default handling applies and none of the routing below runs.
                return super.shouldOverrideUrlLoading(webView, request);
            }
            String url = request.getUrl().toString();
            // Web links are loaded by WebViewLoadUrlTask on a new thread, and returning true stops
            // the WebView from loading the URL itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                loadUrlInThread(webView, url);
                return true;
            } else {
                try {
                    //IntentUri scheme协议
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // startActivity throws when nothing handles the intent. Message 1 then goes to
                    // the activity's handler, and returning false lets the WebView process the URL
                    // itself.
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // This handler parameter is the SslErrorHandler, not the activity field; cancel stops
            // the load on any certificate error.
            handler.cancel();
        }

        public final void loadUrlInThread(WebView webView, String url) {
            // Each call starts its own thread, so quick successive navigations can have several
            // tasks running at once.
            Thread t = new Thread(new WebViewLoadUrlTask(this, webView, url));
            t.start();
        }
    }
}
