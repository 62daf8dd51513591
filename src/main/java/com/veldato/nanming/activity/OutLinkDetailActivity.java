/*
 * Shows an external article page in a DWebView and lets the user share it. initData reads the
 * article id from the intent and posts it as JSON to the newsArticleDetails endpoint, and
 * OutLinkArticleListener handles the reply; showArticle then loads the article URL. The web view
 * starts hidden. DetailChromeClient swaps it in for the loading view once progress reaches 100, or
 * shows the offline view when the page title contains "404". The share button builds its data from
 * the article field, and static accessors give helper classes the loading view, web view, handler
 * and network flag.
 */
package com.veldato.nanming.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.OutLinkArticleListener;
import app.core.news.ui.OutLinkDownloadListener;
import app.ui.listener.OutLinkHandler;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.ShareView;
import com.mingle.widget.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class OutLinkDetailActivity extends BaseActivity implements View.OnClickListener {
    public String articleid;
    public TextView title;
    public ImageView back;
    public ImageView rightIcon;
    public LoadingView loadView;
    public DWebView webView;
    public RelativeLayout headerLayout;

    public DetailChromeClient chromeClient;

    /**
     * onClick reads this for sharing, so it must be set before the share icon is tapped.
     */
    public Article article;

    public ShareView shareView;

    public String url;
    public String shareTitle;
    public String content;
    /**
     * Share values carry over from one tap to the next; coverPhoto keeps its old value when the
     * current article has no cover photo.
     */
    public String coverPhoto;

    @SuppressLint("HandlerLeak")
    public Handler handler = new OutLinkHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlinkdetail);
    }

    @Override
    public void initData() {
        // The intent extra named "article" carries the article id.
        articleid = getIntent().getStringExtra("article");
        if (Constant.isConfiguration && Constant.config != null) {
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.TitleLayout));
        }
        requestArticleDetail(articleid);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        webView.setDownloadListener(new OutLinkDownloadListener(this));
    }

    @Override
    public void initView() {
        title = (TextView) $(R.id.title);
        back = (ImageView) $(R.id.back);
        rightIcon = (ImageView) $(R.id.right_icon);
        rightIcon.setImageResource(R.mipmap.ic_share_white);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setColorFilter(ContextCompat.getColor(this, R.color.title_color));
        webView = (DWebView) $(R.id.webView);
        // Stays hidden until the chrome client reports full progress; the loading view shows in
        // the meantime.
        webView.setVisibility(View.GONE);
        headerLayout = (RelativeLayout) $(R.id.webviewlayout);
        statefulLayout = (StatefulLayout) $(R.id.statefullayout);
        loadView = (LoadingView) $(R.id.loadview);
        shareView = new ShareView(this);
        chromeClient = new DetailChromeClient();
        // Set before any page loads, so progress and title callbacks reach this client.
        webView.setWebChromeClient(chromeClient);
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            finish();
        } else if (v == rightIcon) {
            // share_url is preferred; article_url is used when share_url is null or empty.
            if (TextUtils.isEmpty(article.getShare_url())) {
                url = article.getArticle_url();
            } else {
                url = article.getShare_url();
            }
            shareTitle = article.getTitle();
            content = article.getContent();
            String photo = article.getCover_photo();
            if (!TextUtils.isEmpty(photo)) {
                // Several photos can be joined with "|", and the first one is shared:
                // "a.jpg|b.jpg" gives "a.jpg". The bar is escaped because split takes a regex. A
                // value of just "|" splits into an empty array, so coverPhoto becomes null.
                String[] temp = photo.split("\\|");
                if (temp.length != 0) {
                    coverPhoto = temp[0];
                } else {
                    coverPhoto = null;
                }
            }
            shareView.setShareData(url, shareTitle, content, coverPhoto);
            shareView.show(webView);
        }
    }

    public void requestArticleDetail(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // On a JSONException the stack trace is printed and the request is still sent with the
            // object as it stands.
            jsonObject.put("articleid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a POST with a JSON body, and OutLinkArticleListener receives this activity for
        // the reply.
        RequestUtils.postRequest(RequestUrl.newsArticleDetails, jsonObject, new OutLinkArticleListener(this));
    }

    public void showArticle(Article article) {
        boolean isShare = article.isAllow_share();
        webView.loadUrl(article.getArticle_url());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView once the activity is torn down frees the resources it holds.
        webView.destroy();
    }

    /**
     * An inner class, so it can reach the activity's views through OutLinkDetailActivity.this.
     */
    class DetailChromeClient extends WebChromeClient {
        public DetailChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only exactly 100 swaps the views; partial progress keeps the loading view on screen.
            if (newProgress == 100) {
                getLoadView(OutLinkDetailActivity.this).setVisibility(View.GONE);
                getWebView(OutLinkDetailActivity.this).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Any title containing "404", such as "Error 404", switches to the offline view.
            if (title.contains("404")) {
                showOffLine();
            }
        }
    }

    public static boolean isNetConnected(OutLinkDetailActivity activity) {
        return activity.mNetConnected;
    }

    public static LoadingView getLoadView(OutLinkDetailActivity activity) {
        return activity.loadView;
    }

    public static DWebView getWebView(OutLinkDetailActivity activity) {
        return activity.webView;
    }

    public static Handler getHandler(OutLinkDetailActivity activity) {
        return activity.handler;
    }
}
