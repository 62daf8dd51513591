/*
 * Shows one menu's channels as tabs over a ViewPager, with one page fragment per channel chosen by
 * content type and template. When the view is created, applyTheme styles the tabs from the
 * configuration and then loadLocalChannels rebuilds the tabs from the cache. initData and the
 * login and logout events request fresh lists, and the listeners hand the results back to
 * requestUnusedChannels, buildChannels, loadChannelsFromJson or applyChannelData.
 * Constant.listLikeChannels, keyed by menu id, holds the target order, and the entry for this menu
 * must exist, because it is used without a null check. updateChannelList brings the visible tabs
 * into line with that list, and userChannels and fragments must stay index-aligned throughout.
 */
package com.veldato.nanming.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ChannelRefreshEvent;
import app.model.LoginEvent;
import app.model.LogoutEvent;
import app.util.CacheHelper;
import app.util.DensityUtils;
import com.app.main.listener.ChannelPageChangeListener;
import app.home.callbacks.ChannelSyncListener;
import app.home.callbacks.HomeChannelItemListToken;
import app.home.callbacks.HomeChannelListToken;
import app.home.callbacks.HomeLikeListener;
import app.home.callbacks.MenuDataListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldato.module.common.Model.ChannelContentType;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.ChannelStyleBean;
import com.veldato.module.common.Model.ChannelTemplate;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.HomeChannelNew;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.nanming.R;
import com.veldato.nanming.activity.ChannelActivity;
import com.veldato.nanming.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeListLikeFragment extends BaseFragment {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public ChannelPagerAdapter adapter;
    public Context context;
    public LinearLayout add_channel;
    /**
     * Tab data for the adapter; entry i is titled by this list and shown by fragments entry i, so
     * both lists are always changed together.
     */
    public List<ChannelItem> userChannels = new ArrayList<>();
    public List<ChannelItem> fixedChannels = new ArrayList<>();
    public List<ChannelItem> extraChannels = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public MenuItemNew menu;
    /**
     * When true, rebuilding or reconciling jumps back to the first tab; a ChannelRefreshEvent sets
     * it from its menuVisible flag.
     */
    public boolean resetPosition = true;
    /**
     * Index of the tab whose title is enlarged; -1 means none yet, so setSelectedTab has no
     * previous title to shrink.
     */
    public int currentTab = -1;
    /**
     * Configured title size, applied halved: 31 gives 15 for plain tabs (integer division) and (31
     * + 2) / 2f = 16.5 for the selected one.
     */
    public int fontSize_channel = 0;
    /**
     * Configured tab spacing; 0 is replaced by 10 in applyTheme before it is used for padding.
     */
    public int spacing_channel = 0;
    public SearchView searchView;
    public boolean loading = false;
    public boolean autoSelect = true;
    // 设计稿的宽度
    public float designWidth = 375F;

    public ImageView selectIcon;

    /**
     * Passed through to the request listeners; requestUnusedChannels builds from scratch for
     * NORMAL, reconciles for EXIT and does nothing for LOGIN when no channel list is cached.
     */
    public enum LoadMode {
        NORMAL,
        LOGIN,
        EXIT
    }

    /**
     * 实例化当前类
     *
     * @param menu 所属菜单
     */
    public static HomeListLikeFragment newInstance(MenuItemNew menu) {
        // The field is set for immediate use, and the menu is also stored as JSON in the arguments
        // so onCreate can restore it after the system re-creates the fragment.
        HomeListLikeFragment fragment = new HomeListLikeFragment();
        fragment.menu = menu;
        Bundle args = new Bundle();
        args.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter receives the current list objects themselves, so in-place changes to
     * userChannels and fragments reach it once it is notified.
     */
    public void setupViewPager() {
        adapter = new ChannelPagerAdapter(getChildFragmentManager(), userChannels, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        if (resetPosition) {
            setSelectedTab(0);
            tabLayout.onPageSelected(0);
        }
    }

    /**
     * 读取本地缓存的栏目信息
     */
    public void loadLocalChannels() {
        // Both lists are emptied first, so with no cached menu data the fragment is left with no
        // tabs until a request answers.
        loading = false;
        userChannels.clear();
        fragments.clear();
        String localCache = CacheHelper.getString(getHoldingActivity(), menu.getMenuid(), null);
        // The full channel list is cached under the string menu id; buildChannels uses it as the
        // local subscriptions when nobody is logged in.
        String cacheAll = CacheHelper.getString(mContext, menu.getMenuidstr());
        List<ChannelItem> fixedItems = new ArrayList<>();
        if (!TextUtils.isEmpty(cacheAll)) {
            fixedItems.addAll(new Gson().fromJson(cacheAll, new HomeChannelListToken(this).getType()));
        }
        if (!TextUtils.isEmpty(localCache)) {
            buildChannels(localCache, fixedItems);
        }
    }

    /**
     * Rebuilds only when the ids differ in count or order from the shared list; an identical list
     * leaves the pager untouched.
     */
    public void checkChannelChanges() {
        if (!isSameChannelOrder(Constant.listLikeChannels.get(menu.getMenuid()), userChannels)) {
            updateChannelList();
        }
    }

    //重新加载本地栏目数据
    public void updateChannelList() {
        // Every branch ends in keepLeadingChannels, so the size checks only decide whether the
        // equal-size, same-order case can return early. For example, tabs A,B,C against the target
        // A,C,D keep A and C, drop B and append D.
        List<ChannelItem> subscribedChannels = new ArrayList<>();
        List<ChannelItem> temp = new ArrayList<>();
        List<Fragment> tf = new ArrayList<>();
        tf.clear();
        subscribedChannels.clear();
        temp.clear();

        if (userChannels.size() > Constant.listLikeChannels.get(menu.getMenuid()).size()) {
            //先去除不可用的栏目
            //再去更换已订阅可用栏目
            keepLeadingChannels(temp);
            if (temp.size() > 0) {
                userChannels.addAll(temp);
            }
        } else if (userChannels.size() < Constant.listLikeChannels.get(menu.getMenuid()).size()) {
            //有新订阅栏目
            keepLeadingChannels(temp);
            if (temp.size() > 0) {
                userChannels.addAll(temp);
            }
        } else {
            //数量不变，排列顺序有变化
            if (!isSameChannelOrder(Constant.listLikeChannels.get(menu.getMenuid()), userChannels)) {
                //再去更换已订阅可用栏目
                keepLeadingChannels(temp);
                if (temp.size() > 0) {
                    userChannels.addAll(temp);
                }
            } else {
                return;
            }
        }
        // New pages are created in temp order, matching the tabs appended above; a waterfall
        // channel without children gets a blank page instead of a list.
        if (temp.size() > 0) {
            for (ChannelItem channel : temp) {
                if (channel.getContent_type() == ChannelContentType.ARTICLE) {
                    if (ChannelTemplate.WATERFALL.equals(channel.getTemplateid_channel())) {
                        if (channel.getChildren() != null && channel.getChildren().size() > 0) {
                            tf.add(NewsWaterfallChannelFragment.newInstance(channel));
                        } else {
                            tf.add(BlankFragment.getInstance());
                        }
                    } else if (ChannelTemplate.JIUGONGE.equals(channel.getTemplateid_channel())) {
                        tf.add(HomeMatrixDetailFragment.newInstance(channel.getChildren()));
                    } else if (ChannelTemplate.MODULELIKE.equals(channel.getTemplateid_channel())) {
                        tf.add(HomeModuleChannelFragment.newInstance("", channel.getChildren(), channel));
                    }
                } else if (channel.getContent_type() == ChannelContentType.OUTLINK) {
                    tf.add(OutLinkChannelFragment.getInstance(channel.getChannel_name(), channel.getOutside_url()));
                } else if (channel.getContent_type() == ChannelContentType.MEDIACONVERGENCE) {
                    tf.add(MediaConvergenceChannelFragment.Companion.newInstance(channel));
                }
            }
            fragments.addAll(tf);
        }

        // The stateful layout shows content or the empty view depending on whether any tab remains
        // after reconciling.
        if (userChannels.size() > 0) {
            showContent();
        } else {
            showEmpty();
        }
        // The first reconciliation with no adapter builds one; otherwise the lists are swapped in
        // and, because getItemPosition returns POSITION_NONE, every live page is re-added at its
        // new index.
        if (adapter == null) {
            setupViewPager();
        } else {
            adapter.setFragments(fragments);
            adapter.setChannels(userChannels);
            adapter.notifyDataSetChanged();
            tabLayout.notifyDataSetChanged();
        }

        // Enlarges the title at the tab layout's current index; when that index already equals
        // currentTab, nothing changes.
        setSelectedTab(tabLayout.getCurrentTab());
        if (resetPosition) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Keeps the tabs that match the start of the shared per-menu list, in order, and drops the
     * others with their pages; the rest of the list goes into temp, to be appended.
     */
    private void keepLeadingChannels(List<ChannelItem> temp) {
        // Walks userChannels with a second cursor over the target. A tab stays only if it matches
        // the next unmatched target id; otherwise it and its page are removed at the same index.
        // For example, tabs A,B against the target B,A drop A, keep B, and return A to append, so
        // only B keeps its page.
        List<ChannelItem> target = Constant.listLikeChannels.get(menu.getMenuid());
        int kept = 0;
        //去除已取消或已移动的栏目，保留与新列表开头相同的栏目
        for (int i = 0; i < userChannels.size(); ) {
            if (kept < target.size() && userChannels.get(i).getChannelid().equals(target.get(kept).getChannelid())) {
                i++;
                kept++;
            } else {
                userChannels.remove(i);
                fragments.remove(i);
            }
        }
        // Whatever the kept prefix did not cover becomes the tail to append; if every tab matched,
        // temp gets nothing.
        temp.addAll(target.subList(kept, target.size()));
    }

    /**
     * The shared list is cleared and the JSON cached before the emptiness check, so empty JSON
     * leaves the shared list empty and does not reconcile.
     */
    public final void loadChannelsFromJson(String json) {
        fixedChannels.clear();
        Constant.listLikeChannels.get(menu.getMenuid()).clear();
        CacheHelper.put(getHoldingActivity(), menu.getMenuid(), json);
        if (!TextUtils.isEmpty(json)) {
            Gson parser = new Gson();
            // The target order is the fixed channels followed by the subscribed channels, with no
            // removal of repeated ids.
            HomeChannelNew category = parser.fromJson(json, HomeChannelNew.class);
            if (category.getChannel().getUsing_FixedChannel() != null) {
                fixedChannels.addAll(category.getChannel().getUsing_FixedChannel());
            }
            if (category.getChannel().getSubscribeList() != null) {
                fixedChannels.addAll(category.getChannel().getSubscribeList());
            }
            Constant.listLikeChannels.get(menu.getMenuid()).addAll(fixedChannels);
            updateChannelList();
        }
    }

    /**
     * The styling runs only when a configuration is present, but the cached channels are loaded in
     * every case.
     */
    public void applyTheme(View view) {
        if (Constant.isConfiguration && Constant.config != null) {
            selectIcon = view.findViewById(R.id.select_icon);
            tabLayout.setTextSelectColor(Color.parseColor(Constant.config.getBaseConfiguration().getFrame().getChannel_select_color()));
            tabLayout.setIndicatorColor(Color.parseColor(Constant.config.getBaseConfiguration().getFrame().getChannel_select_color()));
            ChannelStyleBean channelStyle = Constant.config.getBaseConfiguration().getChannel();
            if (channelStyle != null) {
                fontSize_channel = channelStyle.getFontSize_channel();
                spacing_channel = channelStyle.getSpacing_channel();
            }
            // A missing or zero spacing falls back to 10 before scaling.
            if (spacing_channel == 0) {
                spacing_channel = 10;
            }
            tabLayout.setTextsize(fontSize_channel / 2);
            // The padding scales the configured spacing by the design width relative to the screen
            // width and is halved, since each tab gets it on both sides.
            tabLayout.setTabPadding(
                    DensityUtils.pxToDp(
                            DensityUtils.dpToPx(designWidth) * spacing_channel /
                                    DensityUtils.getScreenWidth(getContext())) / 2.0F);

            Glide.with(this)
                    .load(Constant.frame.getIcon_select_url())
                    .into(selectIcon);
            //背景图
            LinearLayout navigator = view.findViewById(R.id.newslink_nav);
            setTopbg(Constant.frame.getTop_bg_url(), navigator);

            //缺省
            ImageView defaultImage = view.findViewById(R.id.default_pic);
            Glide.with(this)
                    .load(Constant.frame.getBg_logo_url())
                    .into(defaultImage);
        }
        // Runs after the styling so that tabs built from the cache use the configured font size.
        loadLocalChannels();
    }

    @Override
    public void initData() {
        // The first load is a normal one; login and logout use their own modes through the event
        // handlers.
        requestUserChannels(menu, LoadMode.NORMAL);
    }

    public void requestUserChannels(MenuItemNew menu, LoadMode mode) {
        RequestParams params = new RequestParams();
        params.put("menuid", menu.getMenuid());
        // The response is handled by the listener, which receives this fragment, the mode and the
        // menu and calls back into the methods below.
        RequestUtils.getRequest(RequestUrl.getUserChannelList, params, new MenuDataListener(this, mode, menu));
    }

    /**
     * The new title is set before the old one is reset, and the finally block records the new
     * index even if looking up the old title throws.
     */
    public final void setSelectedTab(int position) {
        if (position != currentTab) {
            tabLayout.getTitleView(position).setTextSize((fontSize_channel + 2) / 2f);
            try {
                if (currentTab != -1) {
                    TextView currentView = tabLayout.getTitleView(currentTab);
                    if (currentView != null)
                        currentView.setTextSize(fontSize_channel / 2f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                currentTab = position;
            }
        }
    }

    @Override
    public View initView() {
        // The views must be found before applyTheme runs, because it fills the tabs and pager from
        // the cache; the listeners are attached afterwards.
        View root = View.inflate(getActivity(), R.layout.layout_home_channel_likelist, null);
        searchView = root.findViewById(R.id.search_view);
        searchView.type = "1";
        tabLayout = root.findViewById(R.id.news_tab);
        add_channel = root.findViewById(R.id.add_channel);
        statefulLayout = root.findViewById(R.id.news_StatefulLayout);
        viewPager = root.findViewById(R.id.news_viewpager);
        //默认页面预加载
        viewPager.setOffscreenPageLimit(5);
        context = getHoldingActivity();
        // Opens the channel editor for this menu, passing both the numeric and the string menu id
        // that key the two caches.
        add_channel.setOnClickListener(view -> {
            Intent intent = new Intent(context, ChannelActivity.class);
            intent.putExtra("menuid", menu.getMenuid());
            intent.putExtra("menuidstr", menu.getMenuidstr());
            startActivity(intent);
        });
        //应用初始颜色样式
        applyTheme(root);
        initListener();
        return root;
    }

    public final void initListener() {
        // Both listeners receive the fragment, so they can call setSelectedTab and read its state.
        tabLayout.setOnTabSelectListener(new HomeLikeListener(this));
        viewPager.addOnPageChangeListener(new ChannelPageChangeListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created fragment loses the field set in newInstance, so the menu is read back from
        // the arguments.
        if (menu == null && getArguments() != null) {
            menu = new Gson().fromJson(getArguments().getString("menu"), MenuItemNew.class);
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ChannelRefreshEvent event) {
        // Whether the pager returns to the first tab depends on the event; the channels are then
        // checked against the shared list.
        resetPosition = event.menuVisible;
        checkChannelChanges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryInitData(LoginEvent event) {
        // After a login the available and subscribed channels are fetched again in LOGIN mode.
        requestUserChannels(menu, LoadMode.LOGIN); //拉取可用栏目和已订阅栏目
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryInitData(LogoutEvent event) {
        // After a logout the channels are fetched again in EXIT mode.
        requestUserChannels(menu, LoadMode.EXIT); //拉取可用栏目和已订阅栏目
    }

    //加载并绘制栏目内容
    public void buildChannels(String cacheData, List<ChannelItem> subscribedChannels) {
        // This local list hides the field of the same name; it ends up as the new userChannels.
        List<ChannelItem> fixedChannels = new ArrayList<>();
        List<Fragment> tf = new ArrayList<>();
        // The data is cached even when empty, which replaces any earlier cached menu data.
        CacheHelper.put(getHoldingActivity(), menu.getMenuid(), cacheData);
        if (!TextUtils.isEmpty(cacheData)) {
            Gson parser = new Gson();
            Constant.listLikeChannels.get(menu.getMenuid()).clear();
            fixedChannels.clear();
            tf.clear();
            HomeChannelNew category = parser.fromJson(cacheData, HomeChannelNew.class);
            if (category.getChannel().getUsing_FixedChannel() != null) {
                fixedChannels.addAll(category.getChannel().getUsing_FixedChannel());
            }
            //会员已经登录，则使用订阅列表，否则使用本地订阅（未登录状态使用）
            if (Constant.user == null) {
                if (subscribedChannels != null && subscribedChannels.size() != 0) {
                    for (ChannelItem item : subscribedChannels) {
                        boolean isFixed = false;
                        for (ChannelItem fixed : fixedChannels) {
                            if (item.getChannelid().equals(fixed.getChannelid())) {
                                isFixed = true;
                                break;
                            }
                        }
                        if (!isFixed) {
                            fixedChannels.add(item);
                        }
                    }
                }
            } else {
                if (category.getChannel().getSubscribeList() != null) {
                    fixedChannels.addAll(category.getChannel().getSubscribeList());
                }
            }
            // With no channels, fresh empty lists and a new adapter replace the old ones, and the
            // shared list stays cleared.
            if (fixedChannels.size() == 0) {
                userChannels = fixedChannels;
                fragments = tf;
                adapter = new ChannelPagerAdapter(getChildFragmentManager(), userChannels, fragments);
                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager);
                showEmpty();
                return;
            } else {
                showContent();
            }
            Constant.listLikeChannels.get(menu.getMenuid()).addAll(fixedChannels);
            for (int i = 0; i < fixedChannels.size(); i++) {
                ChannelItem channel = fixedChannels.get(i);
                if (channel.getContent_type() == ChannelContentType.ARTICLE) {
                    if (ChannelTemplate.WATERFALL.equals(channel.getTemplateid_channel())) {
                        if (channel.getChildren() != null && channel.getChildren().size() > 0) {
                            tf.add(NewsWaterfallChannelFragment.newInstance(channel));
                        } else {
                            tf.add(BlankFragment.getInstance());
                        }
                    } else if (ChannelTemplate.JIUGONGE.equals(channel.getTemplateid_channel())) {
                        tf.add(HomeMatrixDetailFragment.newInstance(channel.getChildren()));
                    } else if (ChannelTemplate.MODULELIKE.equals(channel.getTemplateid_channel())) {
                        tf.add(HomeModuleChannelFragment.newInstance("", channel.getChildren(), channel));
                    }
                } else if (channel.getContent_type() == ChannelContentType.OUTLINK) {
                    tf.add(OutLinkChannelFragment.getInstance(channel.getChannel_name(), channel.getOutside_url()));
                } else if (channel.getContent_type() == ChannelContentType.MEDIACONVERGENCE) {
                    tf.add(MediaConvergenceChannelFragment.Companion.newInstance(channel));
                }
            }
            // New list objects replace the old ones rather than being filled in place, which is
            // why setupViewPager builds a fresh adapter instead of notifying the old one.
            userChannels = fixedChannels;
            fragments = tf;
            setupViewPager();
        } else {
            showEmpty();
        }
    }

    /**
     * 加载可用列表
     *
     * @param remoteData  远程已经请求回来的已订阅栏目数据,json格式
     * @param mode        加载模式（登陆，退出，常规）
     */
    //拉取可用栏目
    public final void requestUnusedChannels(String remoteData, LoadMode mode) {
        // The cached full channel list decides the path: if it is non-empty, the unused channels
        // are requested and ChannelSyncListener takes over with the cached items and the remote
        // data.
        String cacheAll = CacheHelper.getString(mContext, menu.getMenuidstr());
        ArrayList<ChannelItem> channelItems = new ArrayList<>();
        if (!TextUtils.isEmpty(cacheAll)) {
            channelItems.addAll(new Gson().fromJson(cacheAll, new HomeChannelItemListToken(this).getType()));
        }
        if (channelItems.size() > 0) {
            RequestParams params = new RequestParams();
            params.put("menuid", menu.getMenuid());
            RequestUtils.getRequest(RequestUrl.getUnuserChannelList, params, new ChannelSyncListener(this, channelItems, mode, remoteData));
        } else {
            // With nothing cached, NORMAL rebuilds from the remote data and EXIT reconciles with
            // it.
            if (mode == LoadMode.NORMAL) {
                buildChannels(remoteData, channelItems);
            } else if (mode == LoadMode.EXIT) {
                applyChannelData(remoteData, channelItems);
            }
        }
    }

    /**
     * Target order is fixed channels then the given subscriptions, appended without a login check
     * or removal of repeated ids, then reconciled in place, unlike buildChannels.
     */
    public final void applyChannelData(String cacheData, ArrayList<ChannelItem> subscribedChannels) {
        extraChannels.clear();
        Constant.listLikeChannels.get(menu.getMenuid()).clear();
        CacheHelper.put(getHoldingActivity(), menu.getMenuid(), cacheData);
        if (!TextUtils.isEmpty(cacheData)) {
            Gson parser = new Gson();
            HomeChannelNew category = parser.fromJson(cacheData, HomeChannelNew.class);
            if (category.getChannel().getUsing_FixedChannel() != null) {
                extraChannels.addAll(category.getChannel().getUsing_FixedChannel());
            }
            if (subscribedChannels != null && subscribedChannels.size() != 0) {
                extraChannels.addAll(subscribedChannels);
            }
            Constant.listLikeChannels.get(menu.getMenuid()).addAll(extraChannels);
            updateChannelList();
        }
    }

    //判断两个栏目列表的顺序是否一致
    public final boolean isSameChannelOrder(List<ChannelItem> olds, List<ChannelItem> news) {
        // Compares by channel id only: [A,B] against [B,A] returns false, and lists of different
        // length fail at once.
        if (olds.size() != news.size()) {
            return false;
        }
        for (int i = 0; i < olds.size(); i++) {
            if (!olds.get(i).getChannelid().equals(news.get(i).getChannelid())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the fragment's own lists until setFragments and setChannels replace them, so titles
     * and pages track those lists.
     */
    class ChannelPagerAdapter extends FragmentStatePagerAdapter {
        public List<ChannelItem> channels;
        public List<Fragment> fragments;

        public ChannelPagerAdapter(FragmentManager fm, List<ChannelItem> channels, List<Fragment> fragments) {
            super(fm);
            this.channels = channels;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list; every page index must also exist in
            // channels for getPageTitle.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).getChannel_name();
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public void setChannels(List<ChannelItem> channels) {
            this.channels = channels;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as moved, so notifyDataSetChanged destroys the live pages and
            // instantiates them again at their current indices.
            return POSITION_NONE;
        }

        /**
         * The page on screen is re-added hidden after a rebuild; it is shown again here, as the
         * adapter only shows a page that differs from the last one.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Only a page that is not yet marked visible is changed.
            if (!((Fragment) object).getUserVisibleHint()) {
                ((Fragment) object).setMenuVisibility(true);
                ((Fragment) object).setUserVisibleHint(true);
            }
        }

        /**
         * A page added after a rebuild starts from its own arguments: the state saved from the page
         * that stood at this position belongs to another page.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (!fragment.isAdded()) {
                fragment.setInitialSavedState(null);
            }
            return fragment;
        }
    }
}
