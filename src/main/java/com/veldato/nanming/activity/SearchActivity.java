/*
 * Shows article search results. initView binds the search box, the cancel and back buttons, the
 * header layout and a vertical list over the shared articles list. initData colors the cancel text
 * and loads the back icon from the loaded configuration when the device is online, and
 * initListener hands each control a listener class that is given this activity. A search goes
 * through refresh, which clears the list and posts the current keyword with type "1" via
 * requestSearch; the response goes to SearchResultLoadListener. initView must run before initData
 * and initListener, because they dereference the views it assigns.
 */
package com.veldato.nanming.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.util.ActivityUtils;
import app.util.NetworkUtils;
import app.ui.listener.SearchRefreshListener;
import app.ui.listener.SearchBackListener;
import app.ui.listener.SearchEditorActionListener;
import app.ui.listener.SearchButtonListener;
import app.ui.listener.SearchCloseListener;
import app.ui.listener.SearchBackgroundTarget;
import app.ui.listener.SearchResultLoadListener;
import app.article.adapter.ArticleListAdapter;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.SearchViewNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果页
 */

public class SearchActivity extends BaseActivity {

    /**
     * Backing list given to resultAdapter by reference, so clearing or filling it needs an adapter
     * notify call before the screen matches.
     */
    public List<Article> articles = new ArrayList<>();
    public SearchViewNew searchView;
    public TextView cancel;
    public RecyclerView recyclerView;
    public ArticleListAdapter resultAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Stays null until set from outside this class; refresh treats null and the empty string alike
     * and sends no request for either.
     */
    public String keyword = null;
    public RelativeLayout topBgLayout;
    public ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlelayoutVisible(false);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initData() {
        // Offline, only the offline state is shown, and the configured colors and icons keep their
        // layout defaults.
        if (NetworkUtils.isConnected()) {
            if (Constant.isConfiguration) {
                if (Constant.config != null) {
                    TopMuneBean topMuneBean = Constant.config.getBaseConfiguration().getTopMenu();
                    if (topMuneBean != null) {
                        // Color.parseColor throws IllegalArgumentException if the configured text
                        // is not a color string it recognises.
                        cancel.setTextColor(Color.parseColor(topMuneBean.getColor_text_cancelSearch()));
                        // The error image must be set before into, because into starts the load;
                        // the bundled navi_back image is shown if the configured icon fails.
                        DrawableTypeRequest requestBuilder = Glide.with(this).load(topMuneBean.getIcon_btn_back());
                        requestBuilder.error(R.mipmap.navi_back);
                        requestBuilder.into(back);
                    }
                    // Reads Constant.frame rather than topMuneBean, so the background is requested
                    // even when the top menu section is absent.
                    String bg = Constant.frame.getTop_bg_url();
                    if (bg != null) {
                        // The bitmap is handed to SearchBackgroundTarget together with this
                        // activity instead of straight to a view.
                        Glide.with(this).load(bg).asBitmap().into(new SearchBackgroundTarget(this));
                    }
                }
            }
            showContent();
        } else {
            showOffLine();
        }
    }

    @Override
    public void initListener() {


        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        //返回按钮
        $(R.id.left_btn).setOnClickListener(new SearchBackListener(this));


        //编辑框监听
        searchView.et_search.setOnEditorActionListener(new SearchEditorActionListener(this));

        //搜索按钮
        searchView.bt_search.setOnClickListener(new SearchButtonListener(this));

        //取消按钮
        cancel.setOnClickListener(new SearchCloseListener(this));
    }

    @Override
    public void initView() {
        //搜索文章
        searchView = (SearchViewNew) $(R.id.search_view);
        cancel = (TextView) $(R.id.tv_cancel);
        statefulLayout = (StatefulLayout) $(R.id.stateful_layout);
        recyclerView = (RecyclerView) $(R.id.recycler);
        refreshLayout = (SmartRefreshLayout) $(R.id.refreshLayout);
        topBgLayout = (RelativeLayout) $(R.id.layout_bg);
        back = (ImageView) $(R.id.left_btn);

//搜索结果
        resultAdapter = new ArticleListAdapter(articles, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(resultAdapter);
        // The header background is also applied here through setHeadBg, so with configuration on
        // it is set here and requested again in initData when online.
        if (Constant.isConfiguration) {
            if (Constant.frame != null) {
//                配置头部背景
                String bg = Constant.frame.getTop_bg_url();
                setHeadBg(bg, (RelativeLayout) $(R.id.layout_bg));
            }
        }
    }

    //搜索请求
    public void requestSearch(String type, String keyword) {
        // The body carries the search type under "type" and the keyword under "info"; a
        // JSONException while building it is only printed, and the request is still sent.
        String url = Constant.URL + "app/search/searchByTypeInfo";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("info", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(url, jsonObject, new SearchResultLoadListener(this));
    }


    public void refresh() {
        ActivityUtils.hideSoftInput(this);
        // Example: keyword "news" clears the list, notifies the adapter so old rows vanish at
        // once, and posts type "1"; a null or empty keyword only stops the refresh animation.
        if (keyword != null && !"".equals(keyword)) {
            articles.clear();
            resultAdapter.notifyDataSetChanged();
            requestSearch("1", keyword);
            // finishRefresh runs right after the request is queued, so the indicator closes before
            // any results arrive.
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Static accessors give other classes the search view, header layout and adapter of a given
     * instance.
     */
    public static SearchViewNew getSearchView(SearchActivity searchActivity) {
        return searchActivity.searchView;
    }

    public static RelativeLayout getTopBgLayout(SearchActivity searchActivity) {
        return searchActivity.topBgLayout;
    }

    public static ArticleListAdapter getResultAdapter(SearchActivity searchActivity) {
        return searchActivity.resultAdapter;
    }
}
