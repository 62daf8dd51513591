/*
 * Lists the current user's collected articles in a RecyclerView inside a pull-to-refresh layout,
 * loading them page by page through pageNum and pageSize. refresh restarts at page 1 with an empty
 * list, while loadMore asks for the next page unless collect reports the last page. loadCollects
 * sends the request, and its callback is given this activity. Like and collect changes posted on
 * EventBus are applied to the shown list by Manage.
 */
package com.veldato.nanming.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.model.ActionEvent;
import app.ui.listener.MyCollectionRefreshListener;
import app.ui.listener.MyCollectionLoadMoreListener;
import app.ui.listener.MyCollectionCallback;
import app.article.adapter.ArticleAdapter2;

import com.veldato.nanming.R;
import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MyCollectItem;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollecttionActivity extends BaseActivity {
    /**
     * Holds the paging state; loadMore consults only its last-page flag.
     */
    public MyCollectItem collect = new MyCollectItem();
    public ArticleAdapter2 adapter;
    public int pageSize = 10;
    public int pageNum = 1;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * The adapter was built with this list, so clearing it or removing from it changes what is
     * shown after a notify.
     */
    public List<Article> articles = new ArrayList<>();

    @Override
    public void initData() {
        // Triggers the layout's refresh, and with it the registered refresh listener.
        refreshLayout.autoRefresh();
        if (Constant.isConfiguration && Constant.config != null) {
           setHeadBg(Constant.frame.getTop_bg_url(), $(R.id.title_bar));
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(MyCollecttionActivity.this));
        refreshLayout.setOnLoadMoreListener(new MyCollectionLoadMoreListener(MyCollecttionActivity.this));
    }

    @Override
    public void initView() {
        recyclerView = $(R.id.recyclerView);
        setTitle("我的收藏");
        refreshLayout = $(R.id.refreshLayout);
        statefulLayout = $(R.id.status);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleAdapter2(articles, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collecttion);
        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void refresh() {
        // Old rows are dropped and the view notified before page 1 is requested, so the first page
        // starts a fresh list.
        articles.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        loadCollects(pageNum, pageSize);

        refreshLayout.finishRefresh();
    }

    public void loadMore() {
        // Past the last page only the load-more spinner is stopped; otherwise, e.g. right after a
        // refresh, pageNum goes from 1 to 2 and ten more items are requested.
        if (collect.isIsLastPage()) {
            refreshLayout.finishLoadMore();
        } else {
            pageNum++;
            loadCollects(pageNum, pageSize);
            refreshLayout.finishLoadMore();
        }

    }

    public void loadCollects(int pageNo, int pageSize) {
        RequestParams params = new RequestParams();
        // Both values are sent as text, e.g. pageNo 2 and pageSize 10.
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        RequestUtils.getRequest(RequestUrl.getMyCollect, params, new MyCollectionCallback(this));
    }

    /**
     * Applies like or collect changes made elsewhere to the matching article in this list (an
     * uncollected article leaves it); events for articles that are not loaded are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void Manage(ActionEvent event) {
        String id = event.getId();
        int i;
        for (i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArticleid().equals(id)) {
                break;
            }
        }
        // the article is not in this list
        if (i >= articles.size()) {
            return;
        }
        // Action names match regardless of case; like and unlike change the count by one, so 5
        // becomes 6 or 4.
        if ("like".equals(event.getAction().toLowerCase())) {
            articles.get(i).setWhetherLike(true);
            articles.get(i).setLikeNumber(articles.get(i).getLikeNumber() + 1);

        } else if ("unlike".equals(event.getAction().toLowerCase())) {
            articles.get(i).setWhetherLike(false);
            articles.get(i).setLikeNumber(articles.get(i).getLikeNumber() - 1);
        } else if ("collect".equals(event.getAction().toLowerCase())) {
            articles.get(i).setWhetherCollect(true);
        } else if ("uncollect".equals(event.getAction().toLowerCase())) {
            // Removing the last article empties the list, and the check below then shows the
            // empty-collection view.
            articles.remove(i);
        }
        adapter.setArticles(articles);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            showEmpty(R.string.empty_collection, R.mipmap.empty_my_collection);
        } else
            showContent();

    }


}
