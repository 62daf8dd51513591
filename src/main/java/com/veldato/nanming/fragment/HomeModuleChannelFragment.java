/*
 * Shows one channel's home feed in a vertical RecyclerView with pull-to-refresh and load-more. The
 * channel comes in through newInstance and is rebuilt from the arguments JSON in onCreate.
 * initView builds the adapter, renders any response cached under the channel id, and gives the
 * refresh and load-more gestures to listener objects that receive this fragment. refresh asks for
 * the first page with an empty updatetime, and loadMore asks for the next page using the last
 * article's updatetime. renderHomeData turns a JSON response into the shared articles list and the
 * adapter state, while like and collect events from EventBus patch matching articles in place.
 */
package com.veldato.nanming.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.article.adapter.HomeAdapter2;
import app.model.ActionEvent;
import app.model.ResumeEvent;
import app.home.callbacks.HomeModuleDataListener;
import app.home.callbacks.HomeModuleLoadMoreListener;
import app.home.callbacks.HomeModuleRefreshListener;
import com.google.gson.Gson;
import app.util.CacheHelper;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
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

public class HomeModuleChannelFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public HomeAdapter2 adapter;

    /**
     * Sent as a string in the pageSize field of every home data request.
     */
    public int pageSize = 10;

    //全部的资讯
    public List<Article> articles = new ArrayList<>();
    /**
     * Fallback list that renderHomeData shows in place of articles when a response is empty or
     * yields no articles; refresh points it at the current list.
     */
    public List<Article> temp = new ArrayList<>();
    /**
     * Last parsed response; loadMore reads its hasMore flag, so paging follows the most recent
     * page, even though the adapter only receives it on a refresh.
     */
    public HomeData homeData = new HomeData();

    public String updatetime = "";

    /**
     * Set to true whenever renderHomeData pushes data to the adapter; nothing here sets it back to
     * false.
     */
    public boolean hasLoaded = false;

    /**
     * True for a first-page request and false for load-more; renderHomeData replaces the adapter's
     * header data only while it is true.
     */
    public boolean isRefresh = true;

    /**
     * Supplied by newInstance and not stored in the arguments, so a fragment recreated by the
     * system starts with an empty list.
     */
    public List<ChannelItem> channels = new ArrayList();

    /**
     * Handed to the adapter at construction; nothing in this class fills it.
     */
    public List<ChannelItem> recommendChannels = new ArrayList();

    public ChannelItem channelItem;

    public String title;
    //点赞、收藏状态变化时更新对应资讯
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent e)
    {
        // The loop does not stop at the first hit, so if an id occurs more than once, the last
        // matching article is the one updated.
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

        // Actions are compared after toLowerCase, so LIKE also matches. like and unlike move the
        // count by one each way, and an unknown action still refreshes the adapter.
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
     * Renders the response cached under the current channel id, so channelItem must be set first;
     * a missing or empty entry leaves the list as it is.
     */
    public void loadCachedData() {

        //读取缓存
        String cached = CacheHelper.getString(getHoldingActivity(), channelItem.getChannelid(), null);
        if (!TextUtils.isEmpty(cached)) {
            renderHomeData(cached);
        }
    }

    public final void renderHomeData(String result) {

        Gson parser = new Gson();

        // A null or empty response skips parsing and shows the fallback list; if the adapter then
        // has no items at all, the empty view appears.
        if (result == null || "".equals(result)) {
            articles = temp;
            hasLoaded = true;
            adapter.setArticles(articles);
            adapter.setChannels(channels);
            adapter.setChannel(channelItem);
            if (isRefresh) {
                adapter.setHomeData(homeData);
            }

            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                showEmpty(R.string.empty_content, R.mipmap.ic_empty_view);
            }
            return;
        }

        homeData = parser.fromJson(result, HomeData.class);

        // Gson yields null for input such as a JSON null, and then nothing is rendered.
        if (homeData == null) {
            return;
        }

        //没有任何内容且没有频道时显示空页面
        if ((homeData.getBanner_list() == null || homeData.getBanner_list().size() == 0)
                && (homeData.getSpecial_list() == null || homeData.getSpecial_list().size() == 0)
                && (homeData.getTop_list() == null || homeData.getTop_list().size() == 0)
                && (homeData.getWeight_list() == null || homeData.getWeight_list().size() == 0)
                && (homeData.getArticle_list() == null || homeData.getArticle_list().size() == 0)) {

            // The page is left blank only when there are no banner, special, top, weight or
            // article items and also no channels; when channels exist, rendering continues so the
            // adapter can still show them.
            if ((channels == null) || (channels.size() == 0)) {
                showEmpty();
                return;
            }
        }

        showContent();

        // Items are appended in the order top, weight, then regular articles, and banner and
        // special items reach the adapter only through homeData. Because this appends, a first
        // page relies on refresh having cleared the list, and a load-more page lands after the
        // existing items.
        if (homeData.getTop_list() != null) {
            articles.addAll(homeData.getTop_list());
        }
        if (homeData.getWeight_list() != null) {
            articles.addAll(homeData.getWeight_list());
        }
        if (homeData.getArticle_list() != null) {
            articles.addAll(homeData.getArticle_list());
        }
        // Without banners, an empty collected list falls back to temp; with banners, the collected
        // list is used even when it is empty.
        if (homeData.getBanner_list() == null || homeData.getBanner_list().size() == 0) {
            if (articles.size() == 0) {
                articles = temp;
            }
            hasLoaded = true;
            adapter.setArticles(articles);
            adapter.setChannels(channels);
            // Load-more pages keep the header data already in the adapter; only a refresh replaces
            // it.
            if (isRefresh) {
                adapter.setHomeData(homeData);
            }
            adapter.setChannel(channelItem);
            adapter.notifyDataSetChanged();
        } else {
            hasLoaded = true;
            adapter.setArticles(articles);
            if (isRefresh) {
                adapter.setHomeData(homeData);
            }
            adapter.setChannels(channels);
            adapter.setChannel(channelItem);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取首页数据
     */
    public void requestHomeData(String channelId, String updatetime) {

        // A JSONException while building the body is only printed, and the request is still sent
        // with whatever fields were added.
        JSONObject joRequest = new JSONObject();
        try {
            joRequest.put("channelid", channelId);
            joRequest.put("updatetime", updatetime);
            joRequest.put("pageSize", "" + pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The response listener is given the updatetime and channel id that this request used.
        RequestUtils.postRequest(RequestUrl.appHomeData, joRequest, new HomeModuleDataListener(this, updatetime, channelId));
    }

    @Override
    public void initData() {
        // Starts the refresh layout's refresh, which fires the refresh listener registered in
        // initView.
        refreshLayout.autoRefresh();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);

        recyclerView = view.findViewById(R.id.articlerecyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        statefulLayout = view.findViewById(R.id.statefulLayout);

        // The adapter starts with the current field values; later renders push changes through its
        // setters.
        adapter = new HomeAdapter2(articles, this, homeData, getContext(), recommendChannels, channelItem);
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Must come after setAdapter, because renderHomeData calls the adapter.
        loadCachedData();


        refreshLayout.setOnRefreshListener(new HomeModuleRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HomeModuleLoadMoreListener(this));


        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation by the system the fields set in newInstance are gone, so channelItem is
        // rebuilt from the arguments JSON; channels and title are not restored.
        if (channelItem == null && getArguments() != null) {
            channelItem = new Gson().fromJson(getArguments().getString("channel"), ChannelItem.class);
        }
        // EventBus rejects a second registration of the same subscriber, hence the check;
        // onDestroy undoes the registration.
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
        // Posts a ResumeEvent each time this fragment resumes, before the superclass handles the
        // resume.
        EventBus.getDefault().post(new ResumeEvent());
        super.onResume();
    }

    public static HomeModuleChannelFragment newInstance(String title, List<ChannelItem> channels, ChannelItem channel) {
        HomeModuleChannelFragment fragment = new HomeModuleChannelFragment();
        fragment.channels = channels;
        fragment.channelItem = channel;
        Bundle args = new Bundle();
        // The channel is also kept as JSON in the arguments so onCreate can restore it.
        args.putString("channel", new Gson().toJson(channel));
        fragment.setArguments(args);
        fragment.title = title;
        return fragment;
    }

    public void refresh() {
        isRefresh = true;
        // An empty updatetime is sent for the first page, while loadMore sends the last article's
        // time.
        updatetime = "";
        temp = articles;
        articles.clear();
        // The cleared list is shown right away.
        adapter.notifyDataSetChanged();
        requestHomeData(channelItem.getChannelid(), updatetime);
        // finishRefresh is called as soon as the request is issued, not from its response.
        refreshLayout.finishRefresh();
    }

    public void loadMore() {
        isRefresh = false;
        // Paging needs a hasMore flag from the last response, a network connection and at least
        // one article, which also keeps the index below from being -1. For example, with 10
        // articles the cursor is the updatetime of articles.get(9), turned into a string.
        if (homeData.isHasMore() && mNetConnected && !articles.isEmpty()) {
            int size = articles.size();
            String updateTime = articles.get(size-1).getUpdatetime()+"";
            requestHomeData(channelItem.getChannelid(), updateTime);
            refreshLayout.finishLoadMore();
        } else {
            // The load-more indicator is closed in both branches.
            refreshLayout.finishLoadMore();
        }
    }

}
