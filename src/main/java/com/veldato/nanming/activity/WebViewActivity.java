/*
 * Hosts a web page in a DWebView, taking its title and URL from the launching intent, and links
 * the page to native features. Page JavaScript reaches the app through JsBridgeHandler. The native
 * side calls named JavaScript handlers when scan, login, share, logout and session results arrive
 * through onActivityResult or EventBus. The chrome client reveals the page once loading reaches
 * 100 percent and sends file inputs to a multi-image picker, answering the page's callback when
 * the picker returns. On destroy it posts reload events for the detail and comment pages and
 * unregisters from EventBus.
 */
package com.veldato.nanming.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.veldato.nanming.R;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.news.helper.JsBridgeHandler;
import app.ui.listener.ReloadCommentListener;
import app.ui.listener.WebViewBackClick;
import app.ui.listener.WebViewErrorClient;
import app.ui.listener.WebViewNoOpTask;
import app.ui.listener.WebViewNoOpTaskAlt;
import app.events.ResultEventPoster;
import app.model.CloseShareEvent;
import app.model.LoginCancelEvent;
import app.model.LoginEvent;
import app.model.LogoutEvent;
import app.model.SizeHolder;
import app.model.ReloadDetailPageEvent;
import app.model.TextContent;
import app.model.ShareResultEvent;
import app.model.ReloadCommentPageEvent;
import app.util.ActivityUtils;
import app.util.SecretUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.FrameBean;
import com.veldato.module.common.Model.JsShareModel;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.widget.ShareView;
import com.mingle.widget.LoadingView;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class WebViewActivity extends BaseActivity {

    public TextView title;
    public String url;
    public ImageView back;
    public LoadingView loadingView;
    public View rootView;
    /**
     * Static, so handleFileResult on any WebChromeHandler sees the callback stored by
     * onShowFileChooser; each answer, whether Uris or null, is followed by clearing it.
     */
    public static ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code for the image picker; onActivityResult sends results with this code to
     * handleFileResult.
     */
    public int fileChooserRequest = 1001;
    /**
     * Last picker selection, passed back to the picker as already checked; it starts null and is
     * cleared after each delivered result.
     */
    public ArrayList<String> images;
    /**
     * Upper limit for the picker, 6 by default and replaced by each SizeHolder event; it is read
     * when the next picker opens.
     */
    public int maxPhotoCount = 6;
    public DWebView webView;
    public ShareView shareView;
    public WebChromeHandler chromeClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_webview);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestPermission(1, Manifest.permission.READ_EXTERNAL_STORAGE, new WebViewNoOpTask(this), new WebViewNoOpTaskAlt(this));
    }

    @Override
    public void initView() {
        title = $(R.id.title);
        back = $(R.id.back);
        loadingView = $(R.id.loadView);
        rootView = $(R.id.rootlayout);
        webView = $(R.id.webView);
        statefulLayout = $(R.id.statefullayout);
        shareView = new ShareView(this);
    }

    @Override
    public void initData() {
        // The header background comes from the shared frame configuration, only when configuration
        // is enabled and a frame exists.
        if (Constant.isConfiguration) {
            FrameBean frameBean = Constant.frame;
            if (frameBean != null) {
                setHeadBg(frameBean.getTop_bg_url(), (RelativeLayout) $(R.id.topbglayout));
            }
        }
        title.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        // When offline, the error state is shown; an empty or missing url shows the empty state;
        // otherwise the page loads. mNetConnected is not declared here, so its value comes from
        // the base class.
        if (mNetConnected) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 carries a QR scan result: type 1 passes the string to the page's
        // nativeScanFinished handler, type 2 shows a failure toast, and any other type or a
        // missing bundle is ignored.
        if (requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    webView.callHandler("nativeScanFinished", new String[]{result});
                } else if (bundle.getInt("result_type") == 2) {
                    toast("解析二维码失败");
                }
            }
        } else if (requestCode == 100) {
            // Request 100 follows login; the token goes to the page only if one is now stored.
            if (!TextUtils.isEmpty(Constant.usertoken)) {
                webView.callHandler("nativeLoginFinished", new String[]{Constant.usertoken});
            }
        } else if (requestCode == fileChooserRequest) {
            chromeClient.handleFileResult(requestCode, resultCode, data);
        } else if (requestCode == com.tencent.connect.common.Constants.REQUEST_QQ_SHARE
                || requestCode == com.tencent.connect.common.Constants.REQUEST_QZONE_SHARE) {
            // QQ and Qzone share results go to the Tencent SDK only on RESULT_OK, with
            // ResultEventPoster as its listener.
            if (resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, new ResultEventPoster());
            }
        }
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new WebViewBackClick(this));
        webView.setWebViewClient(new WebViewErrorClient(this));
        // Exposes JsBridgeHandler to page JavaScript with a null namespace.
        webView.addJavascriptObject(new JsBridgeHandler(this), null);
        // onActivityResult calls handleFileResult on this instance; the page still gets the files
        // because the callback lives in the static field.
        chromeClient = new WebChromeHandler();
        webView.setWebChromeClient(new WebChromeHandler());
        new ActivityUtils(this, rootView);
    }


    class WebChromeHandler extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 percent the content state is shown and the loading view gives way to the web
            // view; lower progress values change nothing.
            if (newProgress == 100) {
                showContent();
                webView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A still-pending earlier request is answered with null before the new callback is
            // stored.
            if (WebViewActivity.filePathCallback != null) {
                WebViewActivity.filePathCallback.onReceiveValue(null);
                WebViewActivity.filePathCallback = null;
            }
            WebViewActivity.filePathCallback = filePathCallback;

            // Opens the picker without camera, allowing up to maxPhotoCount images with the
            // previous selection checked; the result returns under fileChooserRequest.
            MultiImageSelector.create(WebViewActivity.this)
                    .showCamera(false)
                    .count(maxPhotoCount)//设置最多选择几张
                    .multi()
                    .origin(images)   //已选中的图片
                    .start(WebViewActivity.this, fileChooserRequest);

            // Returning true tells the WebView that the app will answer the callback itself.
            return true;
        }

        public void handleFileResult(int requestCode, int resultCode, Intent data) {
            // Nothing to answer when no request is pending.
            if (filePathCallback == null) {
                return;
            }
            // A picker that returns no data, or no selection list, answers null, so the page's
            // file input stays empty.
            if (data == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            images = data.getStringArrayListExtra("select_result");
            if (images == null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            // Each selected path becomes a file Uri; for example, two chosen images give an array
            // of two Uris in the list's order.
            Uri[] results = new Uri[images.size()];
            for (int i = 0; i < images.size(); i++) {
                results[i] = SecretUtils.getFileUri(SecretUtils.getContext(), new File(images.get(i)));
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
            // After clearing, the next picker opens with nothing pre-checked.
            images.clear();
        }

    }

    /*请求通知评论列表刷新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadCommentPage(ReloadCommentPageEvent event) {
        if (webView != null) {
            webView.callHandler("reloadCommentPage", new ReloadCommentListener(this));
        }
    }

    /*js分享*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jsShare(JsShareModel model) {
        shareView.setShareData(model.getUrl(), model.getTitle(), model.getDescription(), model.getImage());
        shareView.show(rootView);
    }

    /*刷新*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshLogin(LoginEvent event) {
        // Sticky, so a login posted before this activity registered is still delivered; removing
        // it afterwards keeps it from being delivered again to later registrations.
        webView.callHandler("nativeLoginFinished", new String[]{Constant.usertoken});
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadDetailPage(ReloadDetailPageEvent event) {
        webView.callHandler("reloadDetailPage", new String[]{});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhotoNumber(SizeHolder event) {
        maxPhotoCount = event.size;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareResult(ShareResultEvent event) {
        shareView.dismiss();
        if (event.isSuccess()) {
            webView.callHandler("nativeShareSuccess", new String[]{});
        } else {
            webView.callHandler("nativeShareFailed", new String[]{});
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LogoutEvent event) {
        webView.callHandler("userLogout", new String[]{});
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LoginCancelEvent event) {
        webView.callHandler("cancelLogin", new String[]{});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(TextContent event) {
        webView.callHandler("nativeGetBackSessionData", new String[]{event.getContent()});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeShareView(CloseShareEvent event) {
        event.toString();
        if (shareView != null) {
            shareView.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
        // These posts happen while this activity is still registered, and every subscriber to
        // these events, including other open instances of this page, is told to reload.
        EventBus.getDefault().post(new ReloadDetailPageEvent());
        EventBus.getDefault().post(new ReloadCommentPageEvent());
        EventBus.getDefault().unregister(this);
    }
}
