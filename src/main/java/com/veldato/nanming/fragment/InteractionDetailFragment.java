/*
 * Hosts an interaction page in a DWebView. initData appends the app key, plus the user token when
 * one is set, to the given url, registers a JavaScript bridge object and loads the page. Login,
 * logout and cancelled login are reported to the page through its JavaScript handlers, the first
 * from onActivityResult and the other two from EventBus events. A loading view stays in place
 * until the page reports full progress.
 */
package com.veldato.nanming.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.home.bridge.JsApiBridge;
import app.model.LoginCancelEvent;
import app.model.LogoutEvent;
import app.home.callbacks.InteractionSslWebViewClient;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;
import com.mingle.widget.LoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

/**
 * 互动界面
 *
 */

public class InteractionDetailFragment extends BaseFragment {

    public DWebView webView;
    /**
     * Base url from getInstance. It must already end with a query separator such as ? or &,
     * because appkey= is appended directly.
     */
    public String url;
    public String targetUrl;
    public LoadingView loadingView;

    public ProgressWebChromeClient chromeClient;
    public static InteractionDetailFragment getInstance(String url){
        InteractionDetailFragment fragment = new InteractionDetailFragment();
        fragment.url = url;
        return fragment;
    }

    @Override
    public void initData() {

        // Uses webView, which initView assigns, so initView must have run first.
        webView.setWebViewClient(new InteractionSslWebViewClient(this));

        // The token is read at load time. With no token only the app key is added, giving
        // base?appkey=K, and with one the result is base?appkey=K&token=T.
        String token = Constant.usertoken;
        if(TextUtils.isEmpty(token)){
            targetUrl = url + "appkey=" + Constant.appKey;
        }else{
            targetUrl = url + "appkey=" + Constant.appKey + "&token=" + token;
        }
        chromeClient = new ProgressWebChromeClient();
        webView.setWebChromeClient(chromeClient);

        // JsApiBridge is registered with a null namespace before the page is loaded.
        webView.addJavascriptObject(new JsApiBridge(this),null);
        webView.loadUrl(targetUrl);
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_interaction, null);
        loadingView = view.findViewById(R.id.loadingView);
        webView = view.findViewById(R.id.webView);
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 100 is handled as a return from login: a token now present is passed to the
        // page's nativeLoginFinished handler, otherwise a login-failed toast is shown. Other
        // request codes are ignored.
        if(requestCode == 100) {
            String token = Constant.usertoken;
            if(!TextUtils.isEmpty(token)){
                webView.callHandler("nativeLoginFinished",new String[]{Constant.usertoken});
            }else{
                toast("登录失败");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void refresh(LogoutEvent logoutEvent) {
        // Tells the page the user logged out by calling its userLogout handler with no arguments.
        webView.callHandler("userLogout", new String[0]);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void refresh(LoginCancelEvent event) {
        // Tells the page a login was cancelled through its cancelLogin handler.
        webView.callHandler("cancelLogin", new String[0]);
    }

    class ProgressWebChromeClient extends WebChromeClient {
        public ProgressWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView paramWebView, int paramInt) {
            super.onProgressChanged(paramWebView, paramInt);
            // Only progress 100 swaps the loading view for the web view; before that, visibility
            // stays as the layout set it.
            if (paramInt == 100){
                loadingView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }
    }
}
