/*
 * Shows the interaction screen: a title plus a set of tabs whose pages are
 * InteractionDetailFragment instances, chosen from the integer module codes of the menu item
 * assigned to the public menu field. initView does all the work. It picks the title and turns each
 * recognised module code into a page loaded with a fixed URL from Constant and a string-resource
 * tab label. It then hands both lists to a ChannelPagerAdapter bound to the TabLayout and applies
 * the skin header background. menu must be set before the view is built, because initView reads it
 * once and nothing rebuilds the tabs later.
 */
package com.veldato.nanming.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.article.adapter.ChannelPagerAdapter;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.ModuelType;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 互动界面 包括 问政......
 */

public class InteractionFragment extends BaseFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * When null, the screen shows the default title and builds no pages.
     */
    public MenuItemNew menu;
    public List<Fragment> fragments;

    public InteractionFragment() {

    }

    //应用首页换肤背景
    public void applyTopBg(View view) {
        if (Constant.isConfiguration && Constant.config != null) {
            if (Constant.isConfiguration && Constant.config != null) {

                setTopbg(Constant.frame.getTop_bg_url(), view.findViewById(R.id.headView));
            }
        }
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_interactive2, null);

        view.findViewById(R.id.back_ll).setVisibility(View.GONE);
        TextView title = view.findViewById(R.id.title);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        if (Constant.config != null && Constant.config.getBaseConfiguration().getFrame() != null) {
            // Unselected tabs are dark grey; the selected colour comes from the frame config as a
            // colour string.
            tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor(Constant.config.getBaseConfiguration().getFrame().getChannel_select_color()));
        }
        title.setTextColor(Color.parseColor(Constant.titleColor));
        if (menu != null && !TextUtils.isEmpty(menu.getName())) {
            title.setText(menu.getName());
        } else {
            title.setText("互动");
        }
        fragments = new ArrayList<>();
        // Each early return still applies the header background, so the skin is kept even when no
        // pages are built.
        if (menu == null) {
            applyTopBg(view);
            return view;
        }
        List<Integer> module = menu.getModule();
        if (module == null) {
            applyTopBg(view);
            return view;
        }

        // titles has one slot per module code, indexed like the codes; e.g. codes [asking, topic]
        // give the asking and topic labels and two pages.
        String[] titles = new String[module.size()];
        for (int i = 0; i < module.size(); i++) {
            if (module.get(i) == ModuelType.asking) {
                fragments.add(InteractionDetailFragment.getInstance(Constant.wenzhengUrl));
                titles[i] = getResources().getString(R.string.asking);
            } else if (module.get(i) == ModuelType.topic) {
                fragments.add(InteractionDetailFragment.getInstance(Constant.topicUrl));
                titles[i] = getResources().getString(R.string.topic);
            } else if (module.get(i) == ModuelType.square) {
                fragments.add(InteractionDetailFragment.getInstance(Constant.squareUrl));
                titles[i] = getResources().getString(R.string.square);
            } else if (module.get(i) == ModuelType.exposure) {
                fragments.add(InteractionDetailFragment.getInstance(Constant.exposureUrl));
                titles[i] = getResources().getString(R.string.exposure);
            }
        }
        ChannelPagerAdapter pfragmentAdapter = new ChannelPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pfragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // With a single title the tab strip is hidden; e.g. one module code hides it, two show it.
        if (titles.length > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }


        applyTopBg(view);

        return view;
    }

    @Override
    public void initData() {
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

}
