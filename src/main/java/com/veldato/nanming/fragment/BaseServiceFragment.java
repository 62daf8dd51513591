/*
 * Hosts a DWebView that loads a service page built from the url given at creation, plus the app
 * key and, when one is set, the user token. The page calls into native code through a JsApiBridge
 * registered on the webview. Native events arriving over EventBus drive the ShareView popup or are
 * passed to the page through callHandler: share requests, share results, login, logout, login
 * cancel and close-share. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy. initData uses the webview found by initView, so initView has to have run first. A
 * ChromeClient hides the loading view once progress reaches 100 and shows the offline state when
 * the page title contains "404".
 */
package com.veldato.nanming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.model.CloseShareEvent;
import app.model.LoginCancelEvent;
import app.model.LoginEvent;
import app.model.LogoutEvent;
import app.model.ShareResultEvent;
import app.util.ActivityUtils;
import app.core.home.bridge.JsApiBridge;
import app.home.callbacks.BaseServiceWebClient;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.JsShareModel;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.ShareView;
import com.mingle.widget.LoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class BaseServiceFragment extends BaseFragment {
    public DWebView webView;
    public String url;
    public LoadingView loadingView;
    /**
     * Address actually loaded: url followed by the appkey and, when logged in, the token.
     */
    public String currentUrl;
    public ChromeClient chromeClient;
    public View rootView;
    public ShareView shareView;

    /**
     * Keeps url in the arguments bundle as well as in the field, because the field is lost when
     * the system recreates the fragment and only the bundle is restored.
     */
    public static BaseServiceFragment getInstance(String url) {
        BaseServiceFragment fragment = new BaseServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        fragment.url = url;
        return fragment;
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_horizont, null);
        loadingView = view.findViewById(R.id.view_loading);
        webView = view.findViewById(R.id.service_webview);
        rootView = view.findViewById(R.id.root);
        statefulLayout = view.findViewById(R.id.stateful);
        new ActivityUtils(getActivity(), rootView);
        return view;
    }

    @Override
    public void initData() {
        // Installed before the empty-url check, so the client is present even when nothing gets
        // loaded.
        webView.setWebViewClient(new BaseServiceWebClient(this));
        if (TextUtils.isEmpty(url)) {
            toast("访问地址为空");
            return;
        }
        String usertoken = Constant.usertoken;
        if (TextUtils.isEmpty(usertoken)) {
            // No separator is inserted before appkey, so url must end with its own; e.g. url
            // "page?" with key K and token T gives "page?appkey=K&token=T".
            currentUrl = url + "appkey=" + Constant.appKey;
        } else {
            currentUrl = url + "appkey=" + Constant.appKey + "&token=" + usertoken;
        }

        chromeClient = new ChromeClient();
        webView.setWebChromeClient(chromeClient);
        // The bridge is registered before loadUrl so page scripts can reach native methods as soon
        // as they run.
        webView.addJavascriptObject(new JsApiBridge(this), null);
        webView.loadUrl(currentUrl);
        shareView = new ShareView(getContext());
    }

    /**
     * 网页端发起分享
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jsShare(JsShareModel model) {
        // Covers a share request that arrives before initData has created the popup.
        if (shareView == null) {
            shareView = new ShareView(getContext());
        }
        shareView.setShareData(model.getUrl(), model.getTitle(), model.getDescription(), model.getImage());
        shareView.show(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareResult(ShareResultEvent event) {
        if (shareView != null) {
            shareView.dismiss();
        }
        if (event.isSuccess()) {
            // The page learns the outcome only through which handler name is called; no arguments
            // are sent.
            webView.callHandler("nativeShareSuccess", new String[]{});
        } else {
            webView.callHandler("nativeShareFailed", new String[]{});
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the login screen; resultCode is not checked, and the page is told
        // only when a token now exists.
        if (requestCode == 100) {  //登录返回后把登录结果发给网页
            String usertoken = Constant.usertoken;
            if (!TextUtils.isEmpty(usertoken)) {
                webView.callHandler("nativeLoginFinished", new String[]{usertoken});
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the url set by getInstance and falls back to the arguments after recreation.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        // EventBus throws when the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * bridge 同步回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LogoutEvent event) {
        webView.callHandler("userLogout", new String[]{});
    }


    /**
     * bridge 同步回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshLogin(LoginEvent event) {
        // Being sticky, a login posted before registration is delivered during onCreate, before
        // initView has set the webview, so it is checked for null.
        if (webView != null) {
            webView.callHandler("nativeLoginFinished", new String[]{Constant.usertoken});
        }
        // Removing the sticky event consumes it whether or not the page was told, so it is not
        // delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * bridge 同步回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LoginCancelEvent event) {
        webView.callHandler("cancelLogin", new String[]{});
    }

    /**
     * bridge 关闭分享弹出表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeShareView(CloseShareEvent event) {
        event.toString();
        if (shareView != null) {
            shareView.dismiss();
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 100 means the page finished loading; the spinner is swapped for the webview only
            // then.
            if (newProgress == 100) {
                getLoadingView(BaseServiceFragment.this).setVisibility(View.GONE);
                getWebView(BaseServiceFragment.this).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title.contains("404")) {
                showOffLine();
            }
        }
    }

    /**
     * Static accessors the inner ChromeClient uses to reach the fragment's views.
     */
    public static LoadingView getLoadingView(BaseServiceFragment fragment) {
        return fragment.loadingView;
    }

    public static DWebView getWebView(BaseServiceFragment fragment) {
        return fragment.webView;
    }


}
