/*
 * Shows a menu's article feed. A channel list for the menu is fetched or read from cache; its
 * first channel becomes the current one, up to three more become recommended channels, and the
 * rest stay in channels. The current channel's home data is then requested page by page, with an
 * empty updatetime for the first page and the last article's updatetime for later ones. initView
 * wires the refresh, load-more and search listeners, builds the adapter and replays the cached
 * channels and home data, while EventBus like and collect events patch matching articles.
 */
package com.veldato.nanming.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.article.adapter.HomeAdapter;
import app.model.ActionEvent;
import app.model.ResumeEvent;
import app.home.callbacks.HomeXiuwenDataListener;
import app.home.callbacks.HomeXiuwenLikeDataListener;
import app.home.callbacks.HomeXiuwenLoadMoreListener;
import app.home.callbacks.HomeXiuwenRefreshListener;
import app.home.callbacks.HomeXiuwenSearchClick;
import com.google.gson.Gson;
import app.util.CacheHelper;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ChannelCombine;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秀文模块
 *
 */
public class HomeXiuwenFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ImageView search;
    public HomeAdapter adapter;

    public int pageSize = 10;

    /**
     * Latest home data; loadMore reads its hasMore flag.
     */
    public HomeData homeData = new HomeData();

    //全部的资讯
    public List<Article> articles = new ArrayList<>();
    /**
     * Fallback list, into which cached home data is added.
     */
    public List<Article> temp = new ArrayList<>();
    /**
     * Null until a channel list has been processed, which sets it to empty for the first page.
     */
    public String updatetime;
    /**
     * Stays empty until a channel list has been processed, and loadMore does nothing while it is
     * empty.
     */
    public String channelId = "";
    /**
     * Placeholder until a channel list supplies its first channel.
     */
    public ChannelItem channelItem = new ChannelItem();
    public boolean hasLoaded = false;

    public List<ChannelItem> channels = new ArrayList();
    public List<ChannelItem> recommendChannels = new ArrayList();
    public boolean isRefresh = false;

    /**
     * The menu whose channels are listed; newInstance sets it, and onCreate restores it from the
     * arguments JSON.
     */
    public MenuItemNew menu;

    public static HomeXiuwenFragment newInstance(MenuItemNew menu) {
        HomeXiuwenFragment fragment = new HomeXiuwenFragment();
        // The menu is kept both on the field and as JSON in the arguments so it survives
        // recreation.
        fragment.menu = menu;
        Bundle args = new Bundle();
        args.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(args);
        return fragment;
    }

    //点赞、收藏状态变化时更新对应资讯
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent e)
    {
        // The scan runs to the end, so with a duplicated id the last matching article is changed;
        // actions are matched after toLowerCase.
        String articleid = e.getId();
        int index = -1;
        for (int i = 0;i < articles.size(); i++) {
            if (articles.get(i).getArticleid().equals(articleid)) {
                index = i;
            }
        }
        if (index < 0) {
            return;
        }

        // like and unlike set the flag and move the like count by one either way, while collect
        // and uncollect only toggle the flag.
        if ("like".equals(e.getAction().toLowerCase())) {
            articles.get(index).setWhetherLike(true);
            articles.get(index).setLikeNumber(articles.get(index).getLikeNumber() + 1);
        } else if ("unlike".equals(e.getAction().toLowerCase())) {
            articles.get(index).setWhetherLike(false);
            articles.get(index).setLikeNumber(articles.get(index).getLikeNumber() - 1);
        } else if ("collect".equals(e.getAction().toLowerCase())) {
            articles.get(index).setWhetherCollect(true);
        } else if ("uncollect".equals(e.getAction().toLowerCase())) {
            articles.get(index).setWhetherCollect(false);
        }

        adapter.setArticles(articles);
        adapter.notifyDataSetChanged();

    }

    /**
     * Splits a channel-list response into current, recommended and remaining channels, rebuilds
     * the adapter around them and requests the current channel's first page. For example, channels
     * A, B, C, D, E give current A, recommended B, C and D, and remaining E; with only A and B,
     * the remaining list is empty.
     */
    public void renderChannelCombine(String result) {

        ChannelItem topChannel = new ChannelItem();

        List<ChannelItem> resultChannels = new ArrayList();

        List<ChannelItem> recommendChannes = new ArrayList();

        // An empty response changes nothing and leaves the refresh indicator as it was.
        if (TextUtils.isEmpty(result)) return;

        showContent();
        Gson jsonParser = new Gson();
        ChannelCombine menuCombine = jsonParser.fromJson(result, ChannelCombine.class);

        // A response with no channels ends the refresh and shows the empty view.
        if ((menuCombine.getChannel() == null) || (menuCombine.getChannel().size() == 0)) {
            refreshLayout.finishRefresh();
            showEmpty();
            return;
        }

        //第一个频道作为当前频道
        topChannel = (ChannelItem) menuCombine.getChannel().get(0);
        // Removing the first channel from the parsed list means resultChannels holds only the
        // channels after it.
        menuCombine.getChannel().remove(0);

        resultChannels = menuCombine.getChannel();

        //接下来最多三个频道作为推荐频道
        for (int i = 0; i < 3; i++) {
            if ((resultChannels != null) && (resultChannels.size() >= 1)) {

                recommendChannes.add(resultChannels.get(0));
                resultChannels.remove(0);

            }
        }

        channelItem = topChannel;
        channels = resultChannels;
        recommendChannels = recommendChannes;

        // The adapter is rebuilt with the new channel lists and attached to the RecyclerView
        // again.
        adapter = new HomeAdapter(articles, this, homeData, getContext(), recommendChannels, channels, channelItem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        channelId = channelItem.getChannelid();

        // Without a channel id no data can be requested, so only the refresh indicator is closed.
        if (TextUtils.isEmpty(channelId)) {
            refreshLayout.finishRefresh();
            return;
        }

        // An empty updatetime asks for the first page, and the list is cleared before the request.
        updatetime = "";
        temp = articles;
        articles.clear();
        requestHomeData(channelId, updatetime);
        // The refresh indicator is closed right after the request is sent, not from its response.
        refreshLayout.finishRefresh();
    }

    /**
     * 从缓存加载频道及首页数据
     *
     */
    public void loadCachedChannels(String result) {
        // Replays the cached channel list with the same split as renderChannelCombine, then fills
        // in the home data cached under the current channel id. It keeps the existing adapter and
        // updates it through setters, and it appends recommended channels to the existing
        // recommendChannels list instead of replacing it. Any exception, such as malformed cached
        // JSON, is swallowed, which leaves whatever fields were already set.
        try {
            if (TextUtils.isEmpty(result)) return;
            showContent();
            Gson jsonParser = new Gson();
            ChannelCombine menuCombine = jsonParser.fromJson(result, ChannelCombine.class);
            if ((menuCombine.getChannel() == null) || (menuCombine.getChannel().size() == 0)) {
                return;
            }
            //第一个频道作为当前频道
            channelItem = ((ChannelItem) menuCombine.getChannel().get(0));
            menuCombine.getChannel().remove(0);

            channels = menuCombine.getChannel();

            //接下来最多三个频道作为推荐频道
            for (int i = 0; i < 3; i++) {
                if ((channels != null) && (channels.size() >= 1)) {

                    recommendChannels.add(channels.get(0));
                    channels.remove(0);

                }
            }

            channelId = channelItem.getChannelid();

            // Stops before reading the cache when the first channel has no id.
            if (TextUtils.isEmpty(channelId)) return;
            updatetime = "";
            temp = articles;
            articles.clear();

            // Home data is cached per channel id. When there is no entry, this returns with the
            // channel fields already updated but the adapter not yet told.
            result = CacheHelper.getString(getHoldingActivity(), channelItem.getChannelid(), null);
            if (TextUtils.isEmpty(result)) return;
            homeData = jsonParser.fromJson(result, HomeData.class);
            if (homeData == null) return;
            // Only top and regular articles are taken from the cache, and they go into temp;
            // weight items are left out.
            if (homeData.getTop_list() != null) {
                temp.addAll(homeData.getTop_list());
            }
            if (homeData.getArticle_list() != null) {
                temp.addAll(homeData.getArticle_list());
            }
            adapter.setArticles(articles);
            adapter.setHomeData(homeData);
            adapter.setTopChannels(channels);
            adapter.setChannel(channelItem);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            //缓存数据异常时忽略
        }
    }

    /**
     * 获取首页数据
     */
    public void requestHomeData(String channelId, String updatetime) {

        // The body carries the channel id, the updatetime cursor and the page size as a string; a
        // JSONException is only printed, and the request still goes out.
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("channelid", channelId);
            joRequest.put("updatetime", updatetime);
            joRequest.put("pageSize", "" + pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener receives this fragment, the cursor and the channel id used.
        RequestUtils.postRequest(RequestUrl.appHomeData, joRequest, new HomeXiuwenDataListener(this, updatetime, channelId));
    }

    /**
     * 获取菜单下的频道列表
     */
    public void requestChannelList(MenuItemNew menuItem) {
        // Sends a GET for the channels under the menu's menuid, so menuItem must not be null.
        RequestParams params = new RequestParams();
        params.put("menuid", menuItem.getMenuid());

        RequestUtils.getRequest(RequestUrl.getUserChannelList, params, new HomeXiuwenLikeDataListener(this));
    }

    @Override
    public void initData() {
        // Starts the refresh layout's refresh, which fires the refresh listener set in initView.
        refreshLayout.autoRefresh();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_home_xiuwen, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        statefulLayout = view.findViewById(R.id.statefulLayout);

        search = view.findViewById(R.id.search);

        refreshLayout.setOnRefreshListener(new HomeXiuwenRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HomeXiuwenLoadMoreListener(this));

        search.setOnClickListener(new HomeXiuwenSearchClick(this));

        // The first adapter holds the initial empty lists and the placeholder channel.
        // loadCachedMenu must run after it exists, because loadCachedChannels calls its setters.
        adapter = new HomeAdapter(articles, this, homeData, getContext(), recommendChannels, channels, channelItem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadCachedMenu();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (menu == null && getArguments() != null) {
            String menuJson = getArguments().getString("menu");
            // An empty menu JSON in the arguments leaves menu null.
            if (!TextUtils.isEmpty(menuJson)) {
                menu = new Gson().fromJson(menuJson, MenuItemNew.class);
            }
        }
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume()
    {
        // Posts a ResumeEvent on every resume, before the superclass handles it.
        EventBus.getDefault().post(new ResumeEvent());
        super.onResume();
    }

    public void refresh() {
        isRefresh = true;
        // A refresh reloads the menu's channel list, not only the article page.
        requestChannelList(menu);
    }

    public void loadMore() {
        isRefresh = false;
        // No paging happens before a channel has been chosen.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        // Pages only when the last response reports more and the network is up. The cursor is the
        // last article's updatetime; with 20 articles, for example, it comes from
        // articles.get(19).
        if (homeData.isHasMore() && mNetConnected) {
            int size = articles.size();
            String updateTime = articles.get(size-1).getUpdatetime()+"";
            requestHomeData(channelId, updateTime);
            refreshLayout.finishLoadMore();
        } else {
            // The load-more indicator is closed in both branches.
            refreshLayout.finishLoadMore();
        }
    }

    public void loadCachedMenu() {
        // The channel list for this module is cached under the fixed key Constant.MenuxiuwenLike,
        // not per menu.
        String cached = CacheHelper.getString(getHoldingActivity(), Constant.MenuxiuwenLike, null);
        if (!TextUtils.isEmpty(cached))
            loadCachedChannels(cached);
    }
}
