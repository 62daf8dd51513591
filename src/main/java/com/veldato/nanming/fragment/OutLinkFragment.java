/*
 * Shows an outside web page full screen with its own title bar. It uses a DWebView with DOM
 * storage on and the cache bypassed. As in the channel version, the title and url live in fields
 * and in the arguments, and initView restores them and builds the view. initData then loads the
 * url or shows the offline or empty state. applyTopBarStyle applies the configured top bar
 * background, text color and size when a configuration is present, and the progress client
 * switches between the loading view and the page.
 */
package com.veldato.nanming.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.NetworkUtils;
import app.home.callbacks.OutLinkWebClient;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;
import com.mingle.widget.LoadingView;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.DWebView;

public class OutLinkFragment extends BaseFragment {

    public DWebView webView;
    public LoadingView loadingView;
    public String url, title;
    public WebChromeClient chromeClient;
    public TextView titleView;
    /**
     * Set the first time a partial progress is reported and never reset, so only the first load
     * shows the loading view.
     */
    public boolean loadingShown = false;

    /**
     * Title and url are kept in fields and in the arguments bundle.
     */
    public static OutLinkFragment getInstance(String title, String url) {
        OutLinkFragment PagerFragment = new OutLinkFragment();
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
        // When connected, an empty url shows the empty state with a no-content message and a blank
        // image instead of loading.
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(url))
                showEmpty(R.string.no_content_yet, R.mipmap.blank);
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
        View view = View.inflate(getActivity(), R.layout.layout_web_view, null);
        titleView = view.findViewById(R.id.title);
        loadingView = view.findViewById(R.id.loading_view);
        webView = view.findViewById(R.id.web_view);
        statefulLayout = view.findViewById(R.id.sl_web);
        // The share button is hidden on this screen.
        view.findViewById(R.id.btn_share).setVisibility(View.GONE);
        // Sets the default title color; applyTopBarStyle may replace it below.
        titleView.setTextColor(Color.parseColor(Constant.titleColor));
        titleView.setText(title);
        webView.setWebViewClient(new OutLinkWebClient(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes the web view fetch from the network instead of its cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        chromeClient = new OutLinkProgressClient();
        webView.setWebChromeClient(chromeClient);
        applyTopBarStyle(view);
        return view;
    }

    public void applyTopBarStyle(View view) {
        // Styling applies only when a configuration is flagged and loaded; otherwise the defaults
        // set in initView stay.
        if (Constant.isConfiguration && Constant.config != null) {
            RelativeLayout top = view.findViewById(R.id.ll_top);
            setTopbg(Constant.frame.getTop_bg_url(), top);
            TopMuneBean topMune = Constant.config.getBaseConfiguration().getTopMenu();
            if (topMune != null) {
                titleView.setTextColor(Color.parseColor(topMune.getColor_text_TopMenu()));
                // The configured size is halved before use: a value of 32 gives a text size of 16.
                titleView.setTextSize((topMune.getFontSize_text_TopMenu()) / 2.0F);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class OutLinkProgressClient extends WebChromeClient {
        public OutLinkProgressClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Before the first completion, progress below 100 hides the page and shows the loading
            // view; reaching 100 reverses that.
            if (newProgress == 100) {
                loadingView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else {
                if (!loadingShown) {
                    loadingView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    loadingShown = true;
                }
            }
        }
    }
}
