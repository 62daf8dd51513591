/*
 * Shows one news article. The activity reads the article id from the launching Intent and posts it
 * to the article-details endpoint with ArticleDetailDataListener as the callback. bindArticle
 * takes an Article, sets up the bottom comment bar from its permissions and state, and loads its
 * URL in a DWebView. EventBus events for likes, collects, font and comment results update the bar
 * or the page on the main thread. The web view stays hidden behind a loading view until the page
 * reports full progress, and at that point any cached font choice is pushed to the page through
 * the JS bridge.
 */
package com.veldato.nanming.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.ActionEvent;
import app.model.CommentFailEvent;
import app.model.CommentSuccessEvent;
import app.model.FontSettings;
import app.util.CacheHelper;
import app.ui.listener.ArticleDetailCloseListener;
import app.ui.listener.ArticleDetailDataListener;
import app.ui.listener.ArticleDetailHandler;
import app.ui.listener.ArticleDetailWebViewClient;
import app.ui.listener.ArticleWebViewClient;
import app.core.news.helper.JsBridgeHandler;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.ComonEditLayout;
import com.mingle.widget.LoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class ArticleDetailActivity extends BaseActivity {
    @SuppressLint("HandlerLeak")
    public Handler handler = new ArticleDetailHandler(this);
    public DWebView webView;
    public ImageView back;
    public LoadingView loadingView;
    public TextView title;
    public String articleid;
    public Article article;
    public String font;
    public RelativeLayout contentLayout;
    public ComonEditLayout commentLayout;
    public ArticleWebChromeClient chromeClient;


    /**
     * These static accessors give outside classes, and the inner chrome client, access to the
     * connection flag, loading view and web view.
     */
    public static boolean isNetConnected(ArticleDetailActivity activity) {
        return activity.mNetConnected;
    }

    public static LoadingView getLoadingView(ArticleDetailActivity activity) {
        return activity.loadingView;
    }

    public static DWebView getWebView(ArticleDetailActivity activity) {
        return activity.webView;
    }

    /**
     * The request body is a JSON object with the single key "articleid"; the catch only logs, and
     * the request is sent either way.
     */
    public void loadArticle(String articleid) {
        JSONObject object = new JSONObject();
        try {
            object.put("articleid", articleid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.newsArticleDetails, object,
                new ArticleDetailDataListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent event) {
        // Action names are compared in lower case, so "Like" also matches. Like and unlike change
        // the shown count by one, for example 5 becomes 6 on like.
        if ("like".equals(event.getAction().toLowerCase())) {
            commentLayout.likeIcon.setImageResource(R.mipmap.pic_details_like_cick);
            commentLayout.liked = true;
            commentLayout.likeNumber++;
            commentLayout.likeCountText.setText("" + commentLayout.likeNumber);
        } else if ("unlike".equals(event.getAction().toLowerCase())) {
            commentLayout.likeIcon.setImageResource(R.mipmap.pic_home_item_number_icon);
            commentLayout.liked = false;
            commentLayout.likeNumber--;
            commentLayout.likeCountText.setText("" + commentLayout.likeNumber);
        } else if ("collect".equals(event.getAction().toLowerCase())) {
            commentLayout.collection.setImageResource(R.mipmap.pic_collected);
            commentLayout.collected = true;
        } else if ("uncollect".equals(event.getAction().toLowerCase())) {
            commentLayout.collection.setImageResource(R.mipmap.pic_details_collect);
            commentLayout.collected = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doFont(FontSettings event) {
        // Stores the chosen font under "textfont" so the chrome client can apply it again on later
        // loads, then sends it at once to the page's nativeChangeFont handler.
        font = event.getFont();
        CacheHelper.put(this, "textfont", font);
        webView.callHandler("nativeChangeFont", new String[]{
                font
        });
    }

    @Override
    public void initData() {
        articleid = getIntent().getStringExtra("article");
        // Offline, no request is made and the offline state is shown instead of the content.
        if (mNetConnected) {
            showContent();
            //设置TitleBar背景
            if (Constant.isConfiguration && Constant.frame != null) {
                setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.relativeLayout_title));
            }
            // The id may be null if the Intent lacked the "article" extra; it is posted as is.
            loadArticle(articleid);
        } else {
            showOffLine();
        }
    }

    @Override
    public void initListener() {

        back.setOnClickListener(new ArticleDetailCloseListener(this));
    }

    @Override
    public void initView() {
        title = (TextView) $(R.id.title);
        back = (ImageView) $(R.id.back);
        webView = (DWebView) $(R.id.webview);
        statefulLayout = (StatefulLayout) $(R.id.stateful_layout);
        contentLayout = (RelativeLayout) $(R.id.layout_content);
        loadingView = (LoadingView) $(R.id.loadingView);
        commentLayout = (ComonEditLayout) $(R.id.content_comment);
        //把评论布局移动到顶层
        commentLayout.bringToFront();
        commentLayout.setVisibility(View.GONE);
        //参数2是通信的namespace
        webView.addJavascriptObject(new JsBridgeHandler(this), null);

        webView.getSettings().setSupportMultipleWindows(true);

        chromeClient = new ArticleWebChromeClient();
        // Hands file downloads to whatever app handles ACTION_VIEW for the URL; if starting it
        // throws, message 1 goes to the handler.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s, String s1, String s2, long l) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                    e.printStackTrace();
                }
            }
        });
        // This client covers loading before any article exists; bindArticle replaces it with
        // ArticleWebViewClient before loading the article.
        webView.setWebViewClient(new ArticleDetailWebViewClient(this));
        // Stays hidden until onProgressChanged reaches 100, while the loading view shows.
        webView.setVisibility(View.GONE);
        webView.setWebChromeClient(new ArticleWebChromeClient());
        //是否开启（“保存密码”）功能
        webView.getSettings().setSavePassword(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending message 1 and releases the web view along with the activity.
        handler.removeMessages(1);
        webView.destroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentSuccessEvent event) {
        toast("评论成功，等待审核");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentError(CommentFailEvent event) {
        // A null event or an empty message shows nothing.
        if (event != null) {
            String msg = event.getErrorMsg();
            if (!TextUtils.isEmpty(msg)) {
                toast(msg);
            }
        }
    }

    public void bindArticle(Article article) {
        // Seeds the like counter that Manage later raises and lowers.
        commentLayout.likeNumber = article.getLikeNumber();
        commentLayout.likeCountText.setText("" + article.getLikeNumber());
        commentLayout.commentCountText.setText("" + article.getCommentNumber());
        // If the article allows none of collect, comment, like or share, the whole bar is hidden;
        // otherwise each action shows only when it is allowed.
        if (!article.isAllow_collect() && !article.isAllow_comment() && !article.isAllow_like() && !article.isAllow_share()) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            if (article.isAllow_like()) {
                commentLayout.likeView.setVisibility(View.VISIBLE);
            } else {
                commentLayout.likeView.setVisibility(View.GONE);
            }
            if (article.isAllow_comment()) {
                commentLayout.commentView.setVisibility(View.VISIBLE);
                commentLayout.comment_txt.setVisibility(View.VISIBLE);
            } else {
                commentLayout.commentView.setVisibility(View.GONE);
                commentLayout.comment_txt.setVisibility(View.GONE);
            }
            //分享
            if (article.isAllow_share()) {
                commentLayout.share.setVisibility(View.VISIBLE);
            } else {
                commentLayout.share.setVisibility(View.GONE);
            }
            //收藏
            if (article.isAllow_collect()) {
                commentLayout.collection.setVisibility(View.VISIBLE);
            } else {
                commentLayout.collection.setVisibility(View.GONE);
            }
        }
        commentLayout.setType("1");
        //分享链接
        if (TextUtils.isEmpty(article.getShare_url())) {
            commentLayout.url = article.getArticle_url();
        } else {
            commentLayout.url = article.getShare_url();
        }
        commentLayout.title = article.getTitle();
        commentLayout.content = article.getContent();
        //封面图
        String img = article.getCover_photo();
        if (!TextUtils.isEmpty(img)) {
            // The cover field holds '|'-separated URLs and only the first is used, so
            // "a.jpg|b.jpg" gives "a.jpg". A value of "|" splits to an empty array and sets null,
            // and an empty field leaves coverPhoto unchanged.
            String[] imgs = img.split("\\|");
            if (imgs.length != 0) {
                commentLayout.coverPhoto = imgs[0];
            } else {
                commentLayout.coverPhoto = null;
            }
        }
        commentLayout.setTargetid(article.getArticleid());
        // Icons and flags start from the server's state, so later like or collect events toggle
        // from the right point.
        if (article.isWhetherCollect()) {
            commentLayout.collection.setImageResource(R.mipmap.pic_collected);
            commentLayout.collected = true;
        } else {
            commentLayout.collected = false;
            commentLayout.collection.setImageResource(R.mipmap.pic_details_collect);
        }
        if (article.isWhetherLike()) {
            commentLayout.liked = true;
            commentLayout.likeIcon.setImageResource(R.mipmap.pic_details_like_cick);
        } else {
            commentLayout.liked = false;
            commentLayout.likeIcon.setImageResource(R.mipmap.pic_home_item_number_icon);
        }

        // The client is swapped before loadUrl, so the article page is handled by
        // ArticleWebViewClient from its first request.
        webView.setWebViewClient(new ArticleWebViewClient(this));

        webView.loadUrl(article.getArticle_url());
    }

    class ArticleWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 percent the cached font, if any, is sent to the page again, and the loading
            // view gives way to the web view.
            if (newProgress == 100) {
                if (CacheHelper.getString(ArticleDetailActivity.this, "textfont", null) != null) {
                    getWebView(ArticleDetailActivity.this).callHandler("nativeChangeFont", new String[]{
                            CacheHelper.getString(ArticleDetailActivity.this, "textfont", null)
                    });
                }
                getLoadingView(ArticleDetailActivity.this).setVisibility(View.GONE);
                getWebView(ArticleDetailActivity.this).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


}
