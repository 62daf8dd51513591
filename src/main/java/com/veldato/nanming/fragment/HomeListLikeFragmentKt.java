/*
 * Shows a home channel screen whose styling comes from global configuration and whose channel data
 * is loaded through a presenter. initView attaches this fragment to the presenter as its
 * ChannelListView, registers the add-channel click listener and applies the configured colors,
 * sizes and images. lazyLoad empties the channel item and fragment lists and asks the presenter to
 * load channels for menu. The presenter reports results back through showChannels, which replaces
 * the local channel list and then requests cached channels for the same menu id. All view lookups
 * go through findCachedView, whose id-to-view cache lives until onDestroyView clears it.
 */
package com.veldato.nanming.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import app.home.callbacks.ChannelListFactory;
import app.home.callbacks.ChannelModelFactory;
import app.home.callbacks.ChannelItemListFactory;
import app.home.callbacks.FragmentListFactory;
import app.home.callbacks.BackgroundBitmapTarget;
import channel.view.ChannelListView;
import app.channel.presenter.HomeChannelPresenter;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.ChannelStyleBean;
import com.veldato.module.common.Model.ConfigNew;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.FrameBean;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.base.BaseFragmentkt;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.SearchView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeListLikeFragmentKt extends BaseFragmentkt implements View.OnClickListener,ChannelListView {
    /**
     * Maps view id to the View found under the fragment's root; created on the first
     * findCachedView call and emptied in onDestroyView so views from a destroyed hierarchy are not
     * handed out again.
     */
    public HashMap viewCache;
    /**
     * Filled from the configured channel style in applyConfiguration and applied to the tabs at
     * half its value; stays 0 if no channel style is configured.
     */
    public int fontSize_channel;
    /**
     * Also applied at half its value; a configured 0 is replaced by 10, so tab padding becomes 5.
     */
    public int spacing_channel;

    /**
     * The four list and presenter fields are created lazily on first get.
     */
    public final kotlin.Lazy channelItemData = LazyKt.lazy(ChannelItemListFactory.INSTANCE);

    public final kotlin.Lazy fragments = LazyKt.lazy(FragmentListFactory.INSTANCE);

    public final kotlin.Lazy mPresenter = LazyKt.lazy(ChannelModelFactory.INSTANCE);

    public final kotlin.Lazy localChannelData = LazyKt.lazy(ChannelListFactory.INSTANCE);


    /**
     * Never assigned in this class; while it is null, lazyLoad requests nothing and showChannels
     * skips the cached-channel request.
     */
    public MenuItemNew menu;

    public static final Companion Companion = new Companion(null);

    /**
     * Does nothing unless Constant.isConfiguration is true and Constant.config is non-null;
     * otherwise the tabs and images keep their layout defaults. The view must already exist,
     * because findCachedView returns null before that and the Intrinsics checks throw on null.
     * Color.parseColor throws IllegalArgumentException on a malformed color string.
     */
    public final void applyConfiguration() {
        if (Constant.isConfiguration && Constant.config != null) {
            SlidingTabLayout home_viewpager_tab = (SlidingTabLayout) findCachedView(R.id.home_viewpager_tab);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(home_viewpager_tab, "home_viewpager_tab");
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(Constant.config, "Constant.config");
            ConfigNew.BaseConfigurationBean baseConfiguration = Constant.config.getBaseConfiguration();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseConfiguration, "Constant.config.baseConfiguration");
            FrameBean frame = baseConfiguration.getFrame();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frame, "Constant.config.baseConfiguration.frame");
            // The same channel_select_color is used for both the selected text and the indicator.
            home_viewpager_tab.setTextSelectColor(Color.parseColor(frame.getChannel_select_color()));
            SlidingTabLayout home_viewpager_tab1 = (SlidingTabLayout) findCachedView(R.id.home_viewpager_tab);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(home_viewpager_tab1, "home_viewpager_tab");
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(Constant.config, "Constant.config");
            ConfigNew.BaseConfigurationBean baseConfiguration1 = Constant.config.getBaseConfiguration();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseConfiguration1, "Constant.config.baseConfiguration");
            FrameBean frame1 = baseConfiguration1.getFrame();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frame1, "Constant.config.baseConfiguration.frame");
            home_viewpager_tab1.setIndicatorColor(Color.parseColor(frame1.getChannel_select_color()));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(Constant.config, "Constant.config");
            ConfigNew.BaseConfigurationBean baseConfiguration2 = Constant.config.getBaseConfiguration();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseConfiguration2, "Constant.config.baseConfiguration");
            ChannelStyleBean channelStyleBean = baseConfiguration2.getChannel();
            // If no channel style is configured, both fields keep their earlier values (0 on the
            // first run), and the text size applied below becomes 0.
            if (channelStyleBean != null) {
                fontSize_channel = channelStyleBean.getFontSize_channel();
                spacing_channel = channelStyleBean.getSpacing_channel();
                if (spacing_channel == 0) {
                    spacing_channel = 10;
                }
            }
            SlidingTabLayout home_viewpager_tab2 = (SlidingTabLayout) findCachedView(R.id.home_viewpager_tab);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(home_viewpager_tab2, "home_viewpager_tab");
            // Integer division: a configured size of 30 gives 15, and 31 also gives 15.
            home_viewpager_tab2.setTextsize(fontSize_channel / 2);
            SlidingTabLayout home_viewpager_tab3 = (SlidingTabLayout) findCachedView(R.id.home_viewpager_tab);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(home_viewpager_tab3, "home_viewpager_tab");
            home_viewpager_tab3.setTabPadding(spacing_channel / 2);
            // These images come from Constant.frame, which is read without the null check applied
            // to Constant.config.
            Glide.with((Fragment)this).load(Constant.frame.getIcon_select_url()).into((ImageView) findCachedView(R.id.add_img));
            // The top background is decoded as a Bitmap and delivered to BackgroundBitmapTarget,
            // which receives this fragment.
            Glide.with((Fragment)this).load(Constant.frame.getTop_bg_url()).asBitmap().into( new BackgroundBitmapTarget(this));
            Glide.with((Fragment)this).load(Constant.frame.getBg_logo_url()).into((ImageView) findCachedView(R.id.common_logo));
        }
    }

    /**
     * Each getter runs its factory on the first call and returns the same list on later calls, so
     * clear() and addAll() act on shared instances.
     */
    public final ArrayList<ChannelItem> getChannelItemData() {
        kotlin.Lazy lazy = this.channelItemData;
        return (ArrayList) lazy.getValue();
    }

    public final ArrayList<Fragment> getFragments() {
        kotlin.Lazy lazy = this.fragments;
        return (ArrayList) lazy.getValue();
    }

    public final HomeChannelPresenter getMPresenter() {
        kotlin.Lazy lazy = this.mPresenter;
        return (HomeChannelPresenter) lazy.getValue();
    }

    public final ArrayList<ChannelItem> getLocalChannelData() {
        kotlin.Lazy lazy = this.localChannelData;
        return (ArrayList) lazy.getValue();
    }

    /**
     * Throws if the argument is null. The list is refilled in place, so anything holding
     * getLocalChannelData() sees the new contents. The cached-channel request is made only when
     * both menu and its menuid are non-null.
     */
    @Override
    public  void showChannels(ArrayList<ChannelItem> localChanelData) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(localChanelData, "localChanelData");
        getLocalChannelData().clear();
        ArrayList localData = this.getLocalChannelData();
        localData.addAll( localChanelData);
        MenuItemNew menu = this.menu;
        if (menu != null) {
            String menuid = menu.getMenuid();
            if (menuid != null) {
                getMPresenter().loadCachedChannels(menuid);
            }
        }
    }

    /**
     * Requires the fragment's view to exist, because the cast LinearLayout comes from
     * findCachedView, which returns null without a root.
     */
    public final void initListener() {
        ((LinearLayout)this.findCachedView(R.id.add_channel)).setOnClickListener(this);
    }

    @Override
    public  void initView() {
        // The presenter is attached before any other setup so that later presenter callbacks have
        // a view to report to.
        this.getMPresenter().attachView(this);
        ((SearchView)this.findCachedView(R.id.search_view)).type = "1";
        this.setStatefulLayout((StatefulLayout)this.findCachedView(R.id.statefullayout));
        this.initListener();
        this.applyConfiguration();
    }

    @Override
    public  void lazyLoad() {
        String menuidstr;
        String menuid;
        if (this.menu != null) {
            // Both lists are cleared before the request so that a reload does not append to the
            // previous channels and pages.
            this.getChannelItemData().clear();
            this.getFragments().clear();
            HomeChannelPresenter presenter = this.getMPresenter();
            menuidstr = this.menu.getMenuidstr();
            // Both menuidstr and menuid must be non-null, or the Intrinsics checks throw before
            // the presenter is called.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(menuidstr, "it.menuidstr");
            menuid = this.menu.getMenuid();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(menuid, "it.menuid");
            presenter.loadChannels(menuidstr, menuid);
        }

    }

    /**
     * Empty, so clicks on the add_channel view registered in initListener have no effect here.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cache is emptied only once the old hierarchy is torn down; the
        // next lookup searches the new root.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * On a cache miss it searches getView() and stores the result. If there is no root yet it
     * returns null without caching. A stored null is looked up again on the next call, because get
     * returns null for it.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id,view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }








    /**
     * Holds no members; the marker constructor only delegates to the no-argument one used for the
     * static field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
