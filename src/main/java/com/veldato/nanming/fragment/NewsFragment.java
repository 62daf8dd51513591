/*
 * Shows one channel's article feed in a pull-to-refresh list. The list is first filled from a
 * per-channel cache, then by paged network requests. initView wires the list, adapter and refresh
 * and load-more listeners, then loads the cache. refresh empties the list and requests again with
 * an empty update time, while loadMore pages on using the last article's update time. The articles
 * list and homeData are handed to HomeFeedAdapter, and EventBus like and collect events change
 * matching items in that list in place. The channel is kept both in fields and as JSON in the
 * arguments, so onCreate can rebuild it for a recreated instance.
 */
package com.veldato.nanming.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.model.CollectCountEvent;
import app.model.ActionEvent;
import app.model.ResumeEvent;
import app.util.CacheHelper;
import app.article.adapter.HomeFeedAdapter;
import app.home.callbacks.NewsRefreshListener;
import app.home.callbacks.NewsLoadMoreListener;
import app.home.callbacks.NewsDataListener;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.nanming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * 资讯频道
 */
public class NewsFragment extends BaseFragment {
    /**
     * Sent as a string with every request, so each page asks for 10 items.
     */
    public int pageSize = 10;
    public ChannelItem channel;
    public String channelId;
    public RecyclerView recyclerView;
    public List<Article> articles = new ArrayList<>();
    /**
     * After refresh runs, this refers to the same list object as articles, not a copy.
     */
    public List<Article> temp = new ArrayList<>();
    public HomeFeedAdapter adapter;

    /**
     * Replaced by the parsed cache in loadCachedData; its hasMore flag gates loadMore.
     */
    public HomeData homeData = new HomeData();
    /**
     * Reset to an empty string by refresh; loadMore does not use it and sends the last article's
     * own update time instead.
     */
    public String updatetime = "";
    public SmartRefreshLayout refreshLayout;
    /**
     * Set only after cached data is parsed; setUserVisibleHint combines it with an empty list to
     * decide on a fresh load.
     */
    public boolean contentLoaded = false;

    /**
     * True after refresh and false after loadMore; no method in this class reads it.
     */
    public boolean refreshing = false;

    public NewsFragment() {
    }

    /**
     * Sets the fields for immediate use and also stores the channel as JSON in the arguments,
     * because fields set here are lost when the system recreates the fragment through the empty
     * constructor.
     */
    public static NewsFragment newInstance(ChannelItem channel) {
        NewsFragment fragment = new NewsFragment();
        fragment.channel = channel;
        fragment.channelId = channel.getChannelid();
        Bundle args = new Bundle();
        args.putString("channel", new Gson().toJson(channel));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 事件触发，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void detailManage(CollectCountEvent collectCountEvent) {
        // Finds the first article whose id matches the event; events for articles not in this feed
        // are ignored.
        String articleid = collectCountEvent.getId();
        int position = -1;
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArticleid().equals(articleid)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        // Action names are compared case-insensitively. like and unlike move the count by one, so
        // a like on a count of 4 shows 5. Any other action leaves the item unchanged but still
        // triggers the redraw below.
        if ("like".equals(collectCountEvent.getAction().toLowerCase())) {
            articles.get(position).setWhetherLike(true);
            articles.get(position).setLikeNumber(articles.get(position).getLikeNumber() + 1);
        } else if ("unlike".equals(collectCountEvent.getAction().toLowerCase())) {
            articles.get(position).setWhetherLike(false);
            articles.get(position).setLikeNumber(articles.get(position).getLikeNumber() - 1);
        } else if ("collect".equals(collectCountEvent.getAction().toLowerCase())) {
            articles.get(position).setWhetherCollect(true);
        } else if ("uncollect".equals(collectCountEvent.getAction().toLowerCase()))
            articles.get(position).setWhetherCollect(false);
        // Only the matched row is redrawn here, unlike manage, which redraws every row.
        adapter.setArticles(articles);
        adapter.notifyItemChanged(position);

        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * Builds the request body from the channel id, the paging time and pageSize. It passes
     * NewsDataListener the same time and channel values along with this fragment. A JSONException
     * is only printed, and the request is still sent.
     */
    public void loadHomeData(String channelId, String updateTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelid", channelId);
            jsonObject.put("updatetime", updateTime);
            jsonObject.put("pageSize", "" + pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.appHomeData, jsonObject, new NewsDataListener(this, updateTime, channelId));
    }

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener set in initView, and then the list scrolls back
        // to the top.
        refreshLayout.autoRefresh();
        recyclerView.scrollToPosition(0);
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.layout_news, null);
        recyclerView = view.findViewById(R.id.rv_news);
        refreshLayout = view.findViewById(R.id.rl_news);
        statefulLayout = view.findViewById(R.id.sl_news);
        // The adapter receives the articles list and the homeData object themselves; later code
        // changes articles in place and passes it to setArticles again.
        adapter = new HomeFeedAdapter(articles, this, homeData, getContext(), channel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Cached items appear before any network response, and the listeners are attached only
        // afterwards.
        loadCachedData();
        //刷新
        refreshLayout.setOnRefreshListener(new NewsRefreshListener(this));
        //加载更多
        refreshLayout.setOnLoadMoreListener(new NewsLoadMoreListener(this));
        return view;
    }

    /**
     * 事件触发，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void manage(ActionEvent actionEvent) {
        // Uses the same lookup and update as detailManage, but redraws every row and does not
        // switch between the empty and content states.
        String articleid = actionEvent.getId();
        int position = -1;
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArticleid().equals(articleid)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        if ("like".equals(actionEvent.getAction().toLowerCase())) {
            articles.get(position).setWhetherLike(true);
            articles.get(position).setLikeNumber(articles.get(position).getLikeNumber() + 1);
        } else if ("unlike".equals(actionEvent.getAction().toLowerCase())) {
            articles.get(position).setWhetherLike(false);
            articles.get(position).setLikeNumber(articles.get(position).getLikeNumber() - 1);
        } else if ("collect".equals(actionEvent.getAction().toLowerCase())) {
            articles.get(position).setWhetherCollect(true);
        } else if ("uncollect".equals(actionEvent.getAction().toLowerCase())) {
            articles.get(position).setWhetherCollect(false);
        }
        adapter.setArticles(articles);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the fields are empty, which is the case for an instance
        // recreated by the system rather than built by newInstance.
        String channelJson = getArguments() != null ? getArguments().getString("channel") : null;
        if (channel == null && channelJson != null) {
            channel = new Gson().fromJson(channelJson, ChannelItem.class);
            channelId = channel.getChannelid();
        }
        EventBus eventBus = EventBus.getDefault();
        // The isRegistered check keeps a repeated onCreate from registering twice; onDestroy
        // unregisters.
        if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // The event is posted before the base onResume runs.
        EventBus.getDefault().post(new ResumeEvent());
        super.onResume();
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        refreshing = true;
        updatetime = "";
        // temp now aliases articles, so clear empties the feed list itself, and the adapter is
        // told right away.
        temp = articles;
        temp.clear();
        adapter.notifyDataSetChanged();
        loadHomeData(channelId, updatetime);
        // The refresh indicator is closed as soon as the request is sent, not when the response
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // If cached content was loaded but the list is now empty, for example after refresh
        // cleared it, any visibility change starts a new load and skips the base method, whatever
        // isVisibleToUser is.
        if (contentLoaded && (articles == null || articles.size() == 0)) {
            initData();
        } else
            super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 加载下一页数据
     */
    public void loadMore() {
        refreshing = false;
        // Paging needs a hasMore flag from homeData, a connection and at least one article;
        // otherwise the load-more indicator is just closed.
        if (homeData.isHasMore() && mNetConnected && !articles.isEmpty()) {
            int s = articles.size();
            // The last article's update time is the paging key: with 20 articles, the request uses
            // the time of index 19.
            loadHomeData(channelId, "" + articles.get(s - 1).getUpdatetime());
            refreshLayout.finishLoadMore();
        } else
            refreshLayout.finishLoadMore();
    }

    /**
     * 加载缓存数据
     */
    public void loadCachedData() {
        // The cache is keyed by channel id and returns null when nothing is stored.
        String cachedData = CacheHelper.getString(getHoldingActivity(), channelId, null);
        if (!TextUtils.isEmpty(cachedData)) {
            Gson parser = new Gson();
            if (!TextUtils.isEmpty(cachedData)) {
                homeData = parser.fromJson(cachedData, HomeData.class);
                if (homeData == null)
                    return;
                // Top-list items go first, then the regular list, and both are appended to
                // whatever articles already holds.
                if (homeData.getTop_list() != null)
                    articles.addAll(homeData.getTop_list());
                if (homeData.getArticle_list() != null)
                    articles.addAll(homeData.getArticle_list());
                contentLoaded = true;
                adapter.setArticles(articles);
                adapter.setHomeData(homeData);
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() == 0)
                    showEmpty();
                else showContent();
            }
        }
    }
}
