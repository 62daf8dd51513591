/*
 * Hosts a tabbed pager of a channel's children. A page type is chosen for each child from its
 * content type and, for article channels, from its template. Children that match no known
 * combination get no page, so loadChildFragments records each child that did produce one in
 * pagedChannelItems, which supplies the tab titles. initData builds the pages and setupViewPager
 * binds them. Nothing in this class assigns channelItem or children, so they must be set before
 * initData runs.
 */
package com.veldato.nanming.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veldato.module.common.Model.ChannelContentType;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.ChannelTemplate;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 子频道容器
 */
public class NewsWaterfallFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public WaterfallPagerAdapter adapter;
    public List<ChannelItem> channelItems = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public Context context;
    public ChannelItem channelItem;
    public List<ChannelItem> children;
    /**
     * Holds the children that actually received a page, in page order, kept parallel to fragments
     * for the titles.
     */
    private List<ChannelItem> pagedChannelItems = new ArrayList<>();

    public void setupViewPager() {
        channelItems = this.children;
        adapter = new WaterfallPagerAdapter(getChildFragmentManager(), pagedChannelItems, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Whether the tab strip is hidden depends on the count of all children, including any that
        // got no page.
        if (channelItems.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public void loadChildFragments() {
        // Pages are appended without clearing, so each call adds to the pages already built.
        for (int i = 0; i < children.size(); i++) {
            ChannelItem channelItem = children.get(i);
            // Page count before this child, used below to tell whether the child added a page.
            int pageCount = fragments.size();
            if (channelItem.getContent_type() == ChannelContentType.ARTICLE) {
                if (ChannelTemplate.WATERFALL.equals(channelItem.getTemplateid_channel())) {
                    Fragment fragment = NewsFragment.newInstance(channelItem);
                    fragments.add(fragment);
                } else if (ChannelTemplate.JIUGONGE.equals(channelItem.getTemplateid_channel())) {
                    // The grid page is built from this child's own children.
                    Fragment fragment = HomeMatrixDetailFragment.newInstance(channelItem.getChildren());
                    fragments.add(fragment);
                }else if(ChannelTemplate.MODULELIKE.equals(channelItem.getTemplateid_channel())){
                    // Unlike the other branches, this page receives the whole children list and
                    // the parent channelItem rather than the current child.
                    Fragment fragment=HomeModuleChannelFragment.newInstance("",children,this.channelItem);
                    fragments.add(fragment);
                }
            } else if (channelItem.getContent_type() == ChannelContentType.OUTLINK) {
                OutLinkChannelFragment outLinkFragment = OutLinkChannelFragment.getInstance(channelItem.getChannel_name(), channelItem.getOutside_url());
                fragments.add(outLinkFragment);
            } else if (channelItem.getContent_type() == ChannelContentType.MEDIACONVERGENCE) {
                Fragment fragment = MediaConvergenceChannelFragment.Companion.newInstance(channelItem);
                fragments.add(fragment);
            }

            // Example: children A (waterfall), B (unknown template) and C (outlink) give fragments
            // for A and C and titles A and C, so position 1 is titled C.
            if (fragments.size() > pageCount) {
                pagedChannelItems.add(channelItem);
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
     * Titles come from pagedChannelItems, not from all children, so position n names the nth page.
     */
    class WaterfallPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<ChannelItem> channelItems;

        public WaterfallPagerAdapter(FragmentManager fm, List<ChannelItem> channelItems, List<Fragment> fragments) {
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
