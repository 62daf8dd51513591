/*
 * Shows one small-video article full screen. The article model is produced once, on first access
 * through articleModelLazy. initView uses it to fill the cover, source, time, counters and
 * caption, and initData loads the article's URL into the web view. Views are reached through
 * findCachedView, which keeps findViewById results in viewCache. The inner chrome client reveals
 * the page at progress 100, switches to the offline state on a "404" title, and stores the page's
 * file-chooser callback in filePathCallback.
 */
package com.veldato.nanming.activity;

import android.view.WindowManager;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listener.EmptyWebViewClient;
import app.ui.listener.LazyVideoItem;
import app.ui.listener.SmallVideoCloseListener;
import app.util.DateUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.R;
import com.mingle.widget.LoadingView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.util.HashMap;

import wendu.dsbridge.DWebView;

public final class HeadLineSmallVideo extends BaseActivity {
    @Override
    public void initListener() {
        // The back image closes the screen through SmallVideoCloseListener. The web view gets an
        // EmptyWebViewClient and the chrome client below, which drives the switch from loading
        // view to page.
        ImageView mSvBlack = (ImageView) findCachedView(R.id.mSVblack);
        mSvBlack.setOnClickListener(new SmallVideoCloseListener(this));

        DWebView webView = (DWebView) findCachedView(R.id.webView);
        webView.setWebViewClient(new EmptyWebViewClient());
        webView.setWebChromeClient(new HeadLineSmallVideoChromeClient());
    }

    /**
     * Kotlin's lazy runs LazyVideoItem on the first getArticleModel call and returns that same
     * instance afterwards, so every getArticleModel call in initView reads one object.
     */
    public final Lazy articleModelLazy = LazyKt.lazy(new LazyVideoItem(this));
    /**
     * Created on first use by findCachedView and keyed by view id.
     */
    public HashMap viewCache;
    /**
     * Holds the latest callback handed over by onShowFileChooser; each new chooser request
     * replaces it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setTitlelayoutVisible(false);
        // Hides the system status bar so the video page fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DrawableTypeRequest imageRequest = Glide.with(this)
                .load(getArticleModel().getResource_cover_url());
        // If the cover URL fails to load, Glide puts image_placeholder into mSVlogo instead.
        imageRequest.error(R.drawable.image_placeholder);

        imageRequest.into((ImageView) findCachedView(R.id.mSVlogo));

        TextView mSVSubTitle = (TextView) findCachedView(R.id.mSVsubtitle);
        mSVSubTitle.setText(getArticleModel().getResource());

        TextView mSVTime = (TextView) findCachedView(R.id.mSVtime);
        mSVTime.setText(DateUtils.formatDateMinute(getArticleModel().getTime()));

        CharSequence originId = (CharSequence) getArticleModel().getOriginId();
        boolean noOrigin;
        // A null or zero-length origin id counts as no origin. For example, an origin id of "" has
        // length 0, so noOrigin becomes true and the forward view is hidden.
        if (originId != null && originId.length() != 0) {
            noOrigin = false;
        } else {
            noOrigin = true;
        }

        if (noOrigin) {
            TextView mSVForward = (TextView) findCachedView(R.id.mSVforward);
            mSVForward.setVisibility(View.GONE);
        } else {
            TextView mSVForward = (TextView) findCachedView(R.id.mSVforward);
            mSVForward.setVisibility(View.VISIBLE);
        }

        TextView mSVReadNum = (TextView) findCachedView(R.id.mSVReadNum);
        // Each counter is a fixed label directly followed by the number with no separator, so a
        // read count of 12 gives "播放12".
        StringBuilder text = (new StringBuilder()).append("播放");
        SubArticleModel.ListBean articleModel = getArticleModel();
        mSVReadNum.setText((String) (text.append(articleModel.getReadNum())).toString());

        TextView mSVListNum = (TextView) findCachedView(R.id.mSVListNum);
        text = (new StringBuilder()).append("点赞");
        SubArticleModel.ListBean bean = getArticleModel();
        mSVListNum.setText((String) (text.append(bean.getLikeNum())).toString());

        TextView mSVComNum = (TextView) findCachedView(R.id.mSVComNum);
        text = (new StringBuilder()).append("评论");
        bean = getArticleModel();
        mSVComNum.setText((String) (text.append(bean.getCommentNum())).toString());

        TextView mSVForwardNum = (TextView) findCachedView(R.id.mSVForwardNum);
        text = (new StringBuilder()).append("转发");
        bean = getArticleModel();
        mSVForwardNum.setText((String) (text.append(bean.getTransportNum())).toString());

        TextView mSVContent = (TextView) findCachedView(R.id.mSVcontent);
        // A non-null title wins even when it is empty. Only a null title falls back to content,
        // and when both are null the text becomes "".
        String title = this.getArticleModel().getTitle() != null
                ? this.getArticleModel().getTitle()
                : this.getArticleModel().getContent();
        mSVContent.setText((String) (title != null ? title : ""));
    }

    @Override
    public void initData() {
        DWebView webView = (DWebView) findCachedView(R.id.webView);
        // The web view's visibility is left as the layout has it until the chrome client sees
        // progress 100.
        webView.loadUrl(getArticleModel().getUrl());
    }

    public final SubArticleModel.ListBean getArticleModel() {
        Lazy lazy = this.articleModelLazy;
        return (SubArticleModel.ListBean) lazy.getValue();
    }

    public final ValueCallback<Uri[]> getFilePathCallback() {
        return this.filePathCallback;
    }

    public final void setFilePathCallback(ValueCallback<Uri[]> callback) {
        this.filePathCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_head_line_smallvideo);
    }

    /**
     * Each id is looked up once and the View is reused afterwards. A null result is stored too but
     * reads back as null, so an id with no view is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public final class HeadLineSmallVideoChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Intermediate progress values change nothing, so the loading view stays until the
            // page reports full progress.
            if (newProgress == 100) {
                HeadLineSmallVideo.this.showContent();
                ((DWebView) HeadLineSmallVideo.this.findCachedView(R.id.webView)).setVisibility(View.VISIBLE);
                ((LoadingView) HeadLineSmallVideo.this.findCachedView(R.id.loadView)).setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A case-sensitive substring match, so a title such as "404 Not Found" calls
            // showOffLine.
            if (StringsKt.contains(title, "404", false)) {
                HeadLineSmallVideo.this.showOffLine();
            }

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app handles the chooser; the callback just
            // received replaces whatever filePathCallback held.
            if (HeadLineSmallVideo.this.getFilePathCallback() != null) {
                HeadLineSmallVideo.this.setFilePathCallback((ValueCallback<Uri[]>) null);
            }

            HeadLineSmallVideo.this.setFilePathCallback(filePathCallback);
            return true;
        }
    }

}
