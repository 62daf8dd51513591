/*
 * Shows an outside web page as a child channel page, in a DWebView with a loading view.
 * getInstance stores the title and url in fields and in the arguments. initView rereads the
 * arguments so a recreated instance still has them, and initData then loads the url or shows the
 * offline or empty state. The progress client reveals the web view once loading reaches 100.
 */
package com.veldato.nanming.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.util.NetworkUtils;
import app.home.callbacks.OutLinkChannelWebClient;

import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;
import com.mingle.widget.LoadingView;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.DWebView;

/**
 * 外部链接-子频道
 */
public class OutLinkChannelFragment extends BaseFragment {

    public DWebView webView;
    public LoadingView loadingView;
    public String url, title;
    public WebChromeClient chromeClient;

    /**
     * @param title 标题
     * @param url   外部链接地址
     */
    public static OutLinkChannelFragment getInstance(String title, String url) {
        OutLinkChannelFragment PagerFragment = new OutLinkChannelFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        PagerFragment.setArguments(args);
        PagerFragment.title = title;
        PagerFragment.url = url;
        return PagerFragment;
    }


    @Override
    public void initData() {
        // Being offline takes priority over a missing url: with no connection, the offline state
        // shows even when url is empty.
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(url))
                showEmpty();
            else
                webView.loadUrl(url);
        } else {
            showOffLine();
        }
    }

    @Override
    public View initView() {
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            url = args.getString("url");
        }
        View view = View.inflate(getActivity(), R.layout.layout_out_link, null);
        TextView tvTitle = view.findViewById(R.id.title);
        loadingView = view.findViewById(R.id.loading_view);
        webView = view.findViewById(R.id.web_view);
        statefulLayout = view.findViewById(R.id.sl_out_link);
        webView.setWebViewClient(new OutLinkChannelWebClient(this));
        chromeClient = new ChannelProgressClient();
        webView.setWebChromeClient(chromeClient);
        // Password saving is switched off for this web view.
        webView.getSettings().setSavePassword(false);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only at 100 percent progress; lower values leave the loading view and the web view as
     * they are.
     */
    class ChannelProgressClient extends WebChromeClient {
        public ChannelProgressClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                loadingView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }
    }
}
