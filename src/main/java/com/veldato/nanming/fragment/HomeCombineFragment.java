/*
 * Shows an article feed for one menu: it fetches the menu's channel list, picks a default channel,
 * and requests that channel's articles page by page into a RecyclerView through HomeAdapter2.
 * initView builds the views, gives the adapter the same articles list, homeData and channels
 * objects the fragment holds, and draws any cached channel combine before the first network
 * refresh. The combine methods and the paging methods share the articles list, the currentChannel
 * and the updatetime cursor. Static accessors and setters expose these fields to the listener
 * classes, which are built with this fragment.
 */
package com.veldato.nanming.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.veldato.nanming.R;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.ResumeEvent;
import app.util.CacheHelper;
import app.article.adapter.HomeAdapter2;
import app.home.callbacks.HomeRefreshListener;
import app.home.callbacks.HomeLoadMoreListener;
import app.home.callbacks.HomeMenuDataListener;
import app.home.callbacks.HomeDataListener;
import com.google.gson.Gson;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ChannelCombine;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCombineFragment extends BaseFragment {

    /**
     * The list object handed to the adapter; the combine methods clear and refill it in place so
     * the adapter sees changes without being given a new list.
     */
    public List<Article> articles = new ArrayList<>();
    /**
     * Set to the same object as articles in both combine methods, so clearing or adding through
     * temp changes the adapter's list.
     */
    public List<Article> temp = new ArrayList<>();
    public String menuid;
    public String title;
    public boolean showHeader;
    public List<ChannelItem> channels = new ArrayList<>();
    public HomeAdapter2 adapter;
    public boolean refreshing;
    /**
     * Paging cursor sent as "updatetime"; the empty string asks for the first page, and loadMore
     * sends the last article's update time instead.
     */
    public String updatetime = "";
    public HomeData homeData = new HomeData();
    /**
     * Written only through setLoaded; when true and the list is empty, setUserVisibleHint runs
     * initData again.
     */
    public boolean loaded=false;
    public ChannelItem currentChannel = new ChannelItem();
    public int pageSize = 10;
    /**
     * Set when applyChannelCombine finds a channel flagged with show_home, and then decides
     * whether the first channel replaces currentChannel.
     */
    public boolean hasHomeChannel;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ImageView searchIcon;

    /**
     * Arguments are stored in fields, and in a Bundle from which onCreate restores them when the
     * system recreates the fragment.
     */
    public static HomeCombineFragment newInstance(boolean showHeader, String title, String menuid) {
        HomeCombineFragment homeCombineFragment = new HomeCombineFragment();
        homeCombineFragment.showHeader = showHeader;
        homeCombineFragment.menuid = menuid;
        homeCombineFragment.title = title;
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        args.putString("title", title);
        args.putString("menuid", menuid);
        homeCombineFragment.setArguments(args);
        return homeCombineFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields set by newInstance are still present on that same instance; after the system
        // recreates the fragment they are null or false, so they are read back from the arguments
        // Bundle.
        if (menuid == null && getArguments() != null) {
            showHeader = getArguments().getBoolean("showHeader");
            title = getArguments().getString("title");
            menuid = getArguments().getString("menuid");
        }
    }

    /**
     * The four activity getters below all return getHoldingActivity(), so they are
     * interchangeable.
     */
    public static BaseActivity contextActivityOf(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.getHoldingActivity();
    }

    public static BaseActivity holdingActivityOf(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.getHoldingActivity();
    }

    public static BaseActivity activityOf(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.getHoldingActivity();
    }

    public static BaseActivity hostActivity(HomeCombineFragment homeCombineFragment) {
        return  homeCombineFragment.getHoldingActivity();
    }

    public static HomeData homeDataOf(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.homeData;
    }

    public static List articlesOf(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.articles;
    }

    public static List tempOf(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.temp;
    }

    public static HomeAdapter2 adapterOf(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.adapter;
    }

    public static boolean isRefreshing(HomeCombineFragment homeCombineFragment) {
        return homeCombineFragment.refreshing;
    }

    public static BaseActivity parentActivity(HomeCombineFragment homeCombineFragment) {
        return  homeCombineFragment.getHoldingActivity();
    }

    /**
     * Each static setter stores the value on the given fragment and returns the same value it was
     * passed.
     */
    public static HomeData setHomeData(HomeCombineFragment homeCombineFragment, HomeData homeData) {
        homeCombineFragment.homeData = homeData;
        return homeData;
    }

    public static List setArticles(HomeCombineFragment homeCombineFragment, List articles) {
        homeCombineFragment.articles = articles;
        return articles;
    }

    public static boolean setLoaded(HomeCombineFragment homeCombineFragment, boolean loaded) {
        homeCombineFragment.loaded = loaded;
        return loaded;
    }

    /**
     * Takes the channel combine JSON, picks the current channel, clears the feed and requests the
     * first page for that channel; an empty string only switches to the empty state.
     */
    public void applyChannelCombine(String combine) {
        if (TextUtils.isEmpty(combine)) {
            showEmpty();
            return;
        }
        showContent();

        ChannelCombine channelCombine = new Gson().fromJson(combine, ChannelCombine.class);
        // A combine with no channels stops the refresh animation before showing the empty state.
        if (channelCombine.getChannel()==null || channelCombine.getChannel().size() == 0) {
            refreshLayout.finishRefresh();
            showEmpty();
            return;
        }
        showContent();

        // 拿到默认频道
        for (ChannelItem item : channelCombine.getChannel()) {
            if (item.getShow_home()) {
                this.hasHomeChannel = true;
                currentChannel = item;
                // Removing during a for-each is only safe because the loop breaks at once;
                // continuing to iterate after remove would throw ConcurrentModificationException.
                channelCombine.getChannel().remove(item);
                break;
            }
        }

        // With no flagged channel and a still blank currentChannel, the first channel is taken and
        // removed: for channels A, B, C with none flagged, A becomes current and channels is B, C;
        // if B were flagged, B is current and channels is A, C.
        if (TextUtils.isEmpty(currentChannel.getChannelid())) {
            currentChannel = channelCombine.getChannel().get(0);
            channelCombine.getChannel().remove(0);
        }

        else if (!hasHomeChannel) {
            currentChannel = channelCombine.getChannel().get(0);
            channelCombine.getChannel().remove(0);
        }

        channels = channelCombine.getChannel();
        updatetime = "";
        // Empties the shared list and redraws before the request, so stale articles from another
        // channel are not shown while the first page loads.
        temp = articles;
        temp.clear();
        adapter.notifyDataSetChanged();
        requestHomeData(currentChannel.getChannelid(), updatetime);
        // The refresh animation is stopped right after the request is issued, not in the response
        // listener.
        refreshLayout.finishRefresh();
    }

    /**
     * Draws the cached combine and the cached first page of its default channel without a network
     * call; any exception is printed and swallowed, so a malformed cache can leave the fields
     * partly updated.
     */
    public void loadCachedCombine(String combine) {
        try {
            if (!TextUtils.isEmpty(combine)) {
                showContent();

                Gson gson = new Gson();

                ChannelCombine channelCombine = gson.fromJson(combine, ChannelCombine.class);
                // Unlike applyChannelCombine, an empty channel list here returns without showing
                // the empty state.
                if (channelCombine.getChannel()==null || channelCombine.getChannel().size() == 0) {
                    return;
                }

                showContent();

                // 拿到默认频道
                for (ChannelItem item : channelCombine.getChannel()) {
                    if (item.getShow_home()) {
                        currentChannel = item;
                        channelCombine.getChannel().remove(item);
                        break;
                    }
                }

                // Same channel choice as applyChannelCombine but without the hasHomeChannel
                // branch: a flagged channel wins, otherwise the first channel when currentChannel
                // has no id.
                if (TextUtils.isEmpty(currentChannel.getChannelid())) {
                    currentChannel = channelCombine.getChannel().get(0);
                    channelCombine.getChannel().remove(0);
                }

                channels = channelCombine.getChannel();
                updatetime = "";
                temp = articles;
                articles.clear();
                // 加载缓存
                String data = CacheHelper.getString(getHoldingActivity(), currentChannel.getChannelid(), null);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                homeData = gson.fromJson(data, HomeData.class);
                if (homeData == null) {
                    return;
                }
                // The order of these three lists sets the display order: top articles, then
                // weighted ones, then the ordinary list.
                if (homeData.getTop_list() != null) {
                    temp.addAll(homeData.getTop_list());
                }
                if (homeData.getWeight_list() != null) {
                    temp.addAll(homeData.getWeight_list());
                }
                if (homeData.getArticle_list() != null) {
                    temp.addAll(homeData.getArticle_list());
                }

                adapter.setArticles(articles);
                adapter.setHomeData(homeData);
                adapter.setChannels(channels);
                adapter.setChannel(currentChannel);
                adapter.notifyDataSetChanged();
                // The empty state is decided by the adapter's item count, not by the size of
                // articles.
                if (adapter.getItemCount()==0) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
    }

    /**
     * Sends the menu id as the "menuid" query parameter; HomeMenuDataListener gets this fragment
     * to act on the reply.
     */
    public void requestChannelList(String getParentId) {
        RequestParams params = new RequestParams();
        params.put("menuid", getParentId);
        RequestUtils.getRequest(RequestUrl.getUserChannelList, params,
                new HomeMenuDataListener(this));
    }

    @Override
    public void initData() {
        // autoRefresh shows the pull animation and fires the refresh listener set in initView.
        refreshLayout.autoRefresh();
    }

    @Override
    public View initView() {
        View root = View.inflate(getActivity(), R.layout.fragment_combine, null);
        TextView titleText = (TextView) root.findViewById(R.id.title);
        titleText.setTextColor(Color.parseColor(Constant.titleColor));
        root.findViewById(R.id.back).setVisibility(View.GONE);
        if (title != null && !title.equals("")) {
            titleText.setText(title);
        } else {
            titleText.setText(getString(R.string.combine_default_title));
        }
        recyclerView = (RecyclerView) root.findViewById(R.id.articlerecyclerView);
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        // statefulLayout is an inherited field, assigned here before any showContent or showEmpty
        // call can run.
        statefulLayout = (StatefulLayout) root.findViewById(R.id.statefullayout);

        searchIcon = (ImageView) root.findViewById(R.id.right_icon);
        searchIcon.setVisibility(View.VISIBLE);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        // The adapter must exist before loadCachedMenu, because loadCachedCombine calls its
        // setters and notifyDataSetChanged.
        adapter = new HomeAdapter2(articles, this, homeData, getContext(), channels, currentChannel);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        loadCachedMenu();
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        refreshLayout.setOnLoadMoreListener(new HomeLoadMoreListener(this));

        // Runs after searchIcon is assigned, since setupTopBar loads the configured icon into it.
        setupTopBar(root);


        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // The event is posted before super.onResume runs.
        EventBus.getDefault().post(new ResumeEvent());
        super.onResume();
    }

    public void refresh() {
        // Exposed through isRefreshing; loadMore sets it back to false, so the flag marks which
        // kind of request was made last.
        refreshing = true;
        requestChannelList(menuid);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In this case initData runs and super.setUserVisibleHint is not called; articles can be
        // null only if setArticles was given null.
        if(loaded && (articles==null||articles.size()==0)) {
            initData();
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    public void loadMore() {
        refreshing = false;
        // Requires the last response to report more data, a network connection (inherited
        // mNetConnected) and a non-empty list, since the cursor is read from the last element:
        // with 10 articles, last is 9 and articles[9]'s update time becomes the cursor.
        if (homeData.isHasMore() && mNetConnected && !articles.isEmpty()) {
            int prepos = articles.size();
            int last = prepos - 1;
            String lastupdatetime = articles.get(last).getUpdatetime() + "";
            requestHomeData(currentChannel.getChannelid(), lastupdatetime);
            refreshLayout.finishLoadMore();
        } else {
            // The load-more animation is finished on both paths so the footer never stays
            // spinning.
            refreshLayout.finishLoadMore();
        }
    }

    public void loadCachedMenu() {
        // The cache key is the fixed Constant.MenuCombine, not the menuid of this fragment.
        String menuCache = CacheHelper.getString(getHoldingActivity(), Constant.MenuCombine, null);
        if (!TextUtils.isEmpty(menuCache)) {
            loadCachedCombine(menuCache);
        }
    }

    public void setupTopBar(View root) {
        RelativeLayout topBar = (RelativeLayout) root.findViewById(R.id.topbglayout);
        // A hidden top bar is still styled below when a configuration is present.
        if (!showHeader) {
            topBar.setVisibility(View.GONE);
        }
        // Styling from the remote configuration applies only when it has been loaded.
        if (Constant.isConfiguration && Constant.config != null) {

            setTopbg(Constant.frame.getTop_bg_url(), topBar);

            String iconurl = Constant.frame.getSearch_icon();
            if (!TextUtils.isEmpty(iconurl)) {
                com.bumptech.glide.Glide.with(this).load(iconurl).into(searchIcon);
            }

            TopMuneBean topMuneBean = Constant.config.getBaseConfiguration().getTopMenu();
            if (topMuneBean != null) {
                TextView titleText = (TextView) root.findViewById(R.id.title);
                titleText.setTextColor(Color.parseColor(Constant.titleColor));
                // Overrides the default title colour set just before; parseColor throws on a
                // colour string it cannot parse.
                titleText.setTextColor(Color.parseColor(topMuneBean.getColor_text_TopMenu()));
                // The configured font size is divided by two before use.
                titleText.setTextSize(topMuneBean.getFontSize_text_TopMenu() / 2);
            }
        }
    }

    /**
     * Posts a JSON body with channel id, the updatetime cursor and pageSize as a string ("10" by
     * default).
     */
    public void requestHomeData(String getChannelid, String mLastUpdateTime) {
        JSONObject params = new JSONObject();
        try {
            params.put("channelid", getChannelid);
            params.put("updatetime", mLastUpdateTime);
            params.put("pageSize", pageSize+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener receives the cursor and channel id this request was made with.
        RequestUtils.postRequest(RequestUrl.appHomeData, params,
                new HomeDataListener(this, mLastUpdateTime, getChannelid));
    }
}
