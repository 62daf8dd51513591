/*
 * Hosts a tabbed pager with one page for each child of a channel. Outside-link children get a web
 * page fragment, and every other child gets a NewsFragment feed. initData calls
 * loadChildFragments, which rebuilds the fragment list and then calls setupViewPager to bind the
 * adapter and tabs; initView must already have created the pager and tab views. The parent channel
 * is kept as JSON in the arguments so onCreate can restore it and its children after recreation.
 */
package com.veldato.nanming.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.Gson;
import com.veldato.module.common.Model.ChannelContentType;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 子频道容器
 */
public class NewsWaterfallChannelFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ChannelPagerAdapter adapter;
    public List<ChannelItem> channelItems = new ArrayList<>();

    public Context context;
    public ChannelItem channelItem;
    /**
     * Read by loadChildFragments. Each entry yields exactly one page, so its indexes line up with
     * fragments and with the tab titles.
     */
    public List<ChannelItem> children;
    public List<Fragment> fragments = new ArrayList<>();

    public static NewsWaterfallChannelFragment newInstance(ChannelItem channelItem) {
        NewsWaterfallChannelFragment fragment = new NewsWaterfallChannelFragment();
        fragment.channelItem = channelItem;
        fragment.children = channelItem.getChildren();
        Bundle args = new Bundle();
        args.putString("channel", new Gson().toJson(channelItem));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (channelItem == null && getArguments() != null) {
            channelItem = new Gson().fromJson(getArguments().getString("channel"), ChannelItem.class);
            children = channelItem.getChildren();
        }
    }

    /**
     * The adapter shares the fragments list rather than copying it. With a single child the tab
     * strip is hidden.
     */
    public void setupViewPager() {
        channelItems = this.children;
        adapter = new ChannelPagerAdapter(getChildFragmentManager(), channelItems, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        if (channelItems.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public void loadChildFragments() {
        // An empty children list shows the empty state and leaves the pager with zero pages.
        if (children.size() == 0)
            showEmpty();
        else showContent();
        // Cleared first, so a second call rebuilds the pages instead of adding a duplicate set.
        fragments.clear();
        for (int i = 0; i < children.size(); i++) {
            ChannelItem channelItem = children.get(i);
            if (channelItem.getContent_type() == ChannelContentType.OUTLINK) {
                OutLinkChannelFragment outLinkFragment = OutLinkChannelFragment.getInstance(channelItem.getChannel_name(), channelItem.getOutside_url());
                fragments.add(outLinkFragment);
            } else {
                Fragment fragment = NewsFragment.newInstance(channelItem);
                fragments.add(fragment);
            }
        }
        setupViewPager();
    }


    @Override
    public void initData() {
        loadChildFragments();
    }

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.layout_home_news, null);
        tabLayout = view.findViewById(R.id.tb_news);
        tabLayout.setSelectedTabIndicatorHeight(0);
        viewPager = view.findViewById(R.id.vp_news);
        // Keeps up to five pages on each side of the current one alive, so feeds are not rebuilt
        // when swiping back.
        viewPager.setOffscreenPageLimit(5);
        context = getHoldingActivity();

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pages come from the prebuilt fragments list, and each title comes from the channel at the
     * same index.
     */
    class ChannelPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<ChannelItem> channelItems;

        public ChannelPagerAdapter(FragmentManager fm, List<ChannelItem> channelItems, List<Fragment> fragments) {
            super(fm);
            this.channelItems = channelItems;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return channelItems.get(position).getChannel_name();
        }
    }
}
