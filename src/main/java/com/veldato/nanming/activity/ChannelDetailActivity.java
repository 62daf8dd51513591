/*
 * Shows one channel, passed in the intent extra "channel", as a ViewPager of fragments with
 * optional tabs. initView reads the channel and binds the views. initData builds the tab-title
 * list channelItems from the channel's children and decides tab visibility. showChannel builds the
 * pages from the content type, the template and whether the channel has a parent.
 * ChannelPagerAdapter takes its page count from the fragments and its tab titles from channelItems
 * at the same position, so the two lists must line up for tabbed pages.
 */
package com.veldato.nanming.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import com.veldato.nanming.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldato.module.common.Model.ChannelContentType;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.ChannelTemplate;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.nanming.fragment.HomeMatrixDetailFragment;
import com.veldato.nanming.fragment.HomeModuleChannelFragment;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.veldato.nanming.fragment.NewsFragment;
import com.veldato.nanming.fragment.OutLinkChannelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道 详情主页
 */
public class ChannelDetailActivity extends BaseActivity {

    public ChannelPagerAdapter adapter;
    /**
     * Source of tab titles, indexed in parallel with fragments.
     */
    public List<ChannelItem> channelItems = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ChannelItem channelItem;
    public TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail_layout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (Constant.isConfiguration) {
            if (Constant.config != null) {
                setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.toobar));
            }
        }
        channelItems.clear();
        // No children: the channel itself is the only title and the tabs are hidden.
        if (channelItem.getChildren() == null || channelItem.getChildren().size() == 0) {
            tabLayout.setVisibility(View.GONE);
            channelItems.add(channelItem);
        } else {
            // Exactly one child: that child supplies the single title and the tabs are hidden; for
            // example, children [A] give channelItems [A].
            if (channelItem.getChildren().size() == 1) {
                tabLayout.setVisibility(View.GONE);
                channelItems.add(channelItem.getChildren().get(0));
            } else {
                // Two or more children all become titles, but tabs show only for the WATERFALL
                // template; for example, three waterfall children give three tabs.
                channelItems.addAll(channelItem.getChildren());
                if (ChannelTemplate.WATERFALL.equals(channelItem.getTemplateid_channel())) {
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }
            }
        }
        // showChannel receives the original channel, not the single child, so the child only
        // affects the titles.
        showChannel(channelItem);
    }

    @Override
    public void initView() {
        tabLayout = (TabLayout) $(R.id.tabs);
        title = (TextView) $(R.id.title);
        // A zero indicator height hides the underline under the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        viewPager = (ViewPager) $(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        viewPager.setOffscreenPageLimit(3);
        // initData dereferences this without a null check, so the extra must be present.
        channelItem = (ChannelItem) getIntent().getSerializableExtra("channel");
    }

    /**
     * 展示频道内容
     */
    public void showChannel(ChannelItem channelItem) {
        // Cleared because each new adapter is handed this same list.
        fragments.clear();
        // A non-empty parent id marks a child channel, shown as one page of its own content type;
        // any other content type adds no page.
        if (!TextUtils.isEmpty(channelItem.getParent_channelid())) {
            if (channelItem.getContent_type() == ChannelContentType.ARTICLE) {
                // 文章频道
                NewsFragment newsFragment = NewsFragment.newInstance(channelItem);
                fragments.add(newsFragment);
            } else if (channelItem.getContent_type() == ChannelContentType.OUTLINK) {
                OutLinkChannelFragment outLinkChannelFragment =
                        OutLinkChannelFragment.getInstance(channelItem.getChannel_name(), channelItem.getOutside_url());
                fragments.add(outLinkChannelFragment);
            } else if (channelItem.getContent_type() == ChannelContentType.MEDIACONVERGENCE) {
                //此处为融合频道
                MediaConvergenceChannelFragment mediaConvergenceChannelFragment =
                        MediaConvergenceChannelFragment.Companion.newInstance(channelItem);
                fragments.add(mediaConvergenceChannelFragment);
            }
            // Child channels always show their own name as the title.
            title.setText(channelItem.getChannel_name());
        } else {
            // Top-level channel: the page layout depends on content type and template.
            if (channelItem.getContent_type() == ChannelContentType.OUTLINK) {
                // 外链频道
                OutLinkChannelFragment outLinkChannelFragment =
                        OutLinkChannelFragment.getInstance(channelItem.getChannel_name(), channelItem.getOutside_url());
                fragments.add(outLinkChannelFragment);
                title.setText(channelItem.getChannel_name());
            } else if (channelItem.getContent_type() == ChannelContentType.ARTICLE) {
                // 文章频道
                if (channelItem.getChildren() != null && channelItem.getChildren().size() > 0) {
                    //瀑布流频道
                    if (ChannelTemplate.WATERFALL.equals(channelItem.getTemplateid_channel())) {
                        // Each waterfall child becomes one page: ARTICLE children get a news list,
                        // and every other type is opened as an outside link.
                        for (ChannelItem tem : channelItem.getChildren()) {
                            if (tem.getContent_type() == ChannelContentType.ARTICLE) {
                                // 文章频道
                                NewsFragment newsFragment = NewsFragment.newInstance(tem);
                                fragments.add(newsFragment);
                            } else {
                                OutLinkChannelFragment outLinkChannelFragment =
                                        OutLinkChannelFragment.getInstance(tem.getChannel_name(), tem.getOutside_url());
                                fragments.add(outLinkChannelFragment);
                            }
                        }
                    }
                }
                // JIUGONGE puts all children into one grid page, and MODULELIKE puts them into one
                // module page together with the parent channel.
                if (ChannelTemplate.JIUGONGE.equals(channelItem.getTemplateid_channel())) {
                    //九宫格频道
                    HomeMatrixDetailFragment matrixDetailFragment = HomeMatrixDetailFragment.newInstance(channelItem.getChildren());
                    fragments.add(matrixDetailFragment);
                } else if (ChannelTemplate.MODULELIKE.equals(channelItem.getTemplateid_channel())) {
                    //模块类频道处理
                    HomeModuleChannelFragment detailFragment = HomeModuleChannelFragment.newInstance("", channelItem.getChildren(), channelItem);
                    fragments.add(detailFragment);
                }
                // With exactly one child, the title shows that child's name, matching the single
                // title chosen in initData.
                if (channelItem.getChildren() != null && channelItem.getChildren().size() == 1) {
                    // 下级只有一个频道时 显示下级频道的名字
                    title.setText(channelItem.getChildren().get(0).getChannel_name());
                } else {
                    title.setText(channelItem.getChannel_name());
                }
            } else if (channelItem.getContent_type() == ChannelContentType.MEDIACONVERGENCE) {
                // 融媒体频道
                MediaConvergenceChannelFragment mediaConvergenceChannelFragment = MediaConvergenceChannelFragment.Companion.newInstance(channelItem);
                // This branch leaves the title unchanged.
                fragments.add(mediaConvergenceChannelFragment);
            }
        }
        // A new adapter is built on every call, so showChannel can be rerun after the fragment
        // list is rebuilt.
        adapter = new ChannelPagerAdapter(getSupportFragmentManager(), channelItems, fragments);
        // viewPager加载adapter
        viewPager.setAdapter(adapter);
        // Creates the tabs from getPageTitle of the new adapter.
        tabLayout.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();
    }

    class ChannelPagerAdapter extends FragmentPagerAdapter {

        public List<ChannelItem> channelItems;
        public List<Fragment> fragments;

        public ChannelPagerAdapter(FragmentManager fm, List<ChannelItem> channelItems, List<Fragment> fragments) {
            super(fm);
            this.channelItems = channelItems;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes channelItems by the page position; when one grid or module page stands for
            // several children, page 0 takes the first child's name.
            return channelItems.get(position).getChannel_name();
        }
    }

}
