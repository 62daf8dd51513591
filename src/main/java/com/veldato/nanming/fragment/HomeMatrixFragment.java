/*
 * Shows channel categories as tabs, each page being a HomeMatrixDetailFragment grid for one
 * category. The menu is kept in a field and also as JSON in the arguments, so onCreate can restore
 * it. initData either requests the matrix over the network with a HomeMatrixDataListener, or reads
 * cached JSON through CacheHelper and passes it to parseMatrix. parseMatrix rebuilds titles and
 * channelMap from the JSON; on the first load it builds the pager, and on later loads it swaps new
 * page fragments into the existing adapter. Those lists, together with firstLoad, form the state
 * shared between the methods.
 */
package com.veldato.nanming.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import app.util.CacheHelper;
import app.home.callbacks.HomeMatrixDataListener;
import com.google.gson.Gson;

import com.veldato.module.common.Model.ChannelBean;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.ChannelMatrix;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMatrixFragment extends BaseFragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public MatrixPagerAdapter adapter;
    public List<HomeMatrixDetailFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Keyed by channel_type_name. With duplicate names the later bean's list replaces the earlier
     * one, while titles keeps both entries, so both tabs show the same list.
     */
    public Map<String, List<ChannelItem>> channelMap = new HashMap<>();
    public MenuItemNew menu;
    /**
     * Chooses in parseMatrix between building the pager (true) and updating the existing adapter
     * (false).
     */
    public boolean firstLoad = true;

    // Let callbacks outside this class reach the holding activity
    public static BaseActivity holdingActivityOf(HomeMatrixFragment fragment) {
        return fragment.getHoldingActivity();
    }

    public static BaseActivity currentHoldingActivity(HomeMatrixFragment fragment) {
        return fragment.getHoldingActivity();
    }

    public static HomeMatrixFragment newInstance(MenuItemNew menu) {
        HomeMatrixFragment fragment = new HomeMatrixFragment();
        fragment.menu = menu;
        Bundle args = new Bundle();
        args.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the menu from its JSON argument only when the field is empty, as happens for an
        // instance that was not created through newInstance.
        if (menu == null && getArguments() != null) {
            menu = new Gson().fromJson(getArguments().getString("menu"), MenuItemNew.class);
        }
    }

    @Override
    public void initData() {
        // mNetConnected is inherited; without a connection, only cached JSON is shown.
        if (mNetConnected) {
            requestChannelMatrix(menu);
        } else {
           loadLocalMatrix();
        }
    }

    @Override
    public View initView() {
        View inflate = View.inflate(getActivity(), R.layout.fragment_home_matrix, null);
        viewPager = (ViewPager) inflate.findViewById(R.id.vp_home);
        tabLayout = (TabLayout) inflate.findViewById(R.id.tab_layout);
        statefulLayout = (StatefulLayout) inflate.findViewById(R.id.statefullayout);
        // A height of 0 hides the tab underline, so only the text color marks the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        applyStyle(inflate);
        return inflate;
    }

    /**
     * Creates one detail page per title in title order, each page getting the list mapped to that
     * title. The child fragment manager is used because the pages are nested inside this fragment.
     */
    public void setupViewPager() {
        for (int i = 0; i < titles.size(); i++) {
            HomeMatrixDetailFragment fragment = HomeMatrixDetailFragment.newInstance(channelMap.get(titles.get(i)));
            fragments.add(fragment);
        }
        adapter = new MatrixPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void applyStyle(View view) {
        if (Constant.isConfiguration && Constant.config != null) {
            // Unselected tabs use a fixed dark gray, and the selected tab uses the configured
            // channel_select_color.
            tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor(Constant.config.getBaseConfiguration().getFrame().getChannel_select_color()));
            LinearLayout header = (LinearLayout) view.findViewById(R.id.linearlayout_home);
            setTopbg(Constant.frame.getTop_bg_url(), header);
            ImageView common_logo = (ImageView) view.findViewById(R.id.common_logo);
            Glide.with(this).load(Constant.frame.getBg_logo_url()).into(common_logo);
        }
    }

    public void requestChannelMatrix(MenuItemNew menu) {
        RequestParams params = new RequestParams();
        // Requires a non-null menu; its menuid is the only request parameter.
        params.put("menuid", menu.getMenuid());
        RequestUtils.getRequest(RequestUrl.getUserChannelList, params, new HomeMatrixDataListener(this));
    }

    /**
     * An empty or null string shows the empty state. For channels named "A" and "B", titles
     * becomes [A, B] and channelMap holds their lists. The first call then builds two pages, and
     * later calls replace the pages in the adapter.
     */
    public void parseMatrix(String json) {
        List<String> channelTypeName = new ArrayList<>();
        // This local list shadows the field; new pages are built here and then copied into the
        // field list that the adapter holds.
        List<HomeMatrixDetailFragment> fragments = new ArrayList<>();
        titles.clear();
        channelMap.clear();
        if (!TextUtils.isEmpty(json)) {
            showContent();
            ChannelMatrix matrix = new Gson().fromJson(json, ChannelMatrix.class);
            if (matrix.getChannel() == null || matrix.getChannel().size() == 0) {
                showEmpty();
                return;
            }
            showContent();
            for (ChannelBean bean : matrix.getChannel()) {
                channelTypeName.add(bean.getChannel_type_name());
                channelMap.put(bean.getChannel_type_name(), bean.getChannelList());
            }
            titles.addAll(channelTypeName);
            if (firstLoad) {
                setupViewPager();
                firstLoad = false;
            } else {
                for (int i = 0; i < titles.size(); i++) {
                    fragments.add(HomeMatrixDetailFragment.newInstance(channelMap.get(titles.get(i))));
                }
                // The field list is refilled in place, so the adapter and this fragment keep
                // referring to the same list object.
                this.fragments.clear();
                this.fragments.addAll(fragments);
                adapter.setFragments(this.fragments);
                adapter.setTitles(titles);
                // After this, the old pages are no longer in the list, so getItemPosition reports
                // them as POSITION_NONE and the pager replaces them.
                adapter.notifyDataSetChanged();
            }
        } else {
            showEmpty();
        }
    }

    public void loadLocalMatrix() {
        // Forces parseMatrix onto its build path. With no cached string (default null), nothing is
        // parsed and the view is left unchanged.
        firstLoad = true;
        String matrixJson = CacheHelper.getString(getHoldingActivity(), Constant.MenuMatrix, null);
        if (!TextUtils.isEmpty(matrixJson)) {
            parseMatrix(matrixJson);
        }
    }

    /**
     * Serves pages from lists that it holds by reference; setFragments and setTitles swap those
     * references before notifyDataSetChanged.
     */
    class MatrixPagerAdapter extends FragmentPagerAdapter {
        public List<String> titles;
        public List<HomeMatrixDetailFragment> fragments;

        public MatrixPagerAdapter(FragmentManager fm, List<String> titles, List<HomeMatrixDetailFragment> fragments) {
            super(fm);
            this.titles = titles;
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

        @Override
        public long getItemId(int position) {
            // The identity hash makes a replacement fragment at the same position get a new item
            // id, so FragmentPagerAdapter does not reattach the old page under the same tag.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            int index = fragments.indexOf(object);
            // Looked up in the current list; a fragment that has been replaced is not found and is
            // reported as POSITION_NONE, so the pager removes it.
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void setFragments(List<HomeMatrixDetailFragment> fragments) {
            this.fragments = fragments;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }
    }
}
