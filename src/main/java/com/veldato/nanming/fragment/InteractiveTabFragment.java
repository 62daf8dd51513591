/*
 * Shows a configurable interactive screen whose tabs each host a BaseServiceFragment loaded from a
 * module URL listed in a menu item. newInstance stores the menu on the fields and also, as JSON,
 * in the arguments Bundle. When the fields are empty after recreation, onCreate restores the menu
 * from that JSON; it also registers with EventBus. initView builds the header and applies skin
 * settings. initData then rebuilds the page list, chooses between offline, empty and content
 * states, works out a tab width, and binds a MagicIndicator navigator to the ViewPager through a
 * FragmentsAdapter that shares the fragments list.
 */
package com.veldato.nanming.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.util.DensityUtils;
import app.home.callbacks.InteractiveTabAdapter;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.InteractiveModule;
import com.google.gson.Gson;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.ThreadMode;

public class InteractiveTabFragment extends BaseFragment {
    public String title;
    public MenuItemNew menu;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public String[] titles;
    /**
     * Shared with FragmentsAdapter by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab width in dp, derived in initData from the screen width and page count; 80 when there are
     * no pages.
     */
    public int tabMaxWidth;


    public InteractiveTabFragment() {

    }

    /**
     * The menu is carried into the fragment, and in its Bundle for when the system recreates it.
     */
    public static InteractiveTabFragment newInstance(MenuItemNew menu) {

        InteractiveTabFragment fragment = new InteractiveTabFragment();
        Bundle args = new Bundle();
        args.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(args);
        fragment.title = menu.getName();
        fragment.menu = menu;
        return fragment;
    }


    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_interactive, null);

        TextView title = (TextView) view.findViewById(R.id.title);
        statefulLayout = (StatefulLayout) view.findViewById(R.id.statefulLayout);
        title.setTextColor(Color.parseColor(Constant.titleColor));
        view.findViewById(R.id.back_ll).setVisibility(View.GONE);

        if (this.title != null && !this.title.equals("")) {
            title.setText(this.title);
        } else {
            title.setText(getString(R.string.interactive));
        }
        // 如果有配置，会把回传的配置 在 有关页面展示，例如换肤
        if (Constant.isConfiguration && Constant.config != null) {

            // Skin header background first; when a top-menu style exists, its text colour and size
            // override the defaults set above.
            setTopbg(Constant.frame.getTop_bg_url(), view.findViewById(R.id.headView));
            // 此处处理文字
            TopMuneBean topMuneBean = Constant.config.getBaseConfiguration().getTopMenu();
            if (topMuneBean != null) {
                title.setTextColor(Color.parseColor(topMuneBean.getColor_text_TopMenu()));
                // The configured font size is halved before use, e.g. 32 becomes 16 in
                // setTextSize's default sp unit.
                title.setTextSize(topMuneBean.getFontSize_text_TopMenu() / 2.0F);

            }

        }

        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);


        return view;
    }

    @Override
    public void initData() {
        // A menu without moduleNew is treated as offline and stops here; a null menu falls through
        // to the empty state below.
        if (menu != null && menu.getModuleNew() == null) {
            showOffLine();
            return;
        } else {
            showContent();
        }
        // initData may run again on the same instance, so old pages are dropped before rebuilding.
        fragments.clear();
        if (menu == null) {
            showEmpty(R.string.empty_common, R.drawable.common_ic_empty);

            return;
        }
        List<InteractiveModule> module = menu.getModuleNew();
        if (module != null && module.size() > 0) {

            titles = new String[module.size()];
            for (int i = 0; i < module.size(); i++) {
                InteractiveModule itemModule = module.get(i);
                // A trailing ? is appended to every module URL before it reaches the page.
                fragments.add(BaseServiceFragment.getInstance(itemModule.getUrl() + "?"));
                // A non-null rename wins over the module name as the tab label.
                if (itemModule.getRename() == null) {
                    titles[i] = itemModule.getName();
                } else {
                    titles[i] = itemModule.getRename();
                }
            }
        }

        // The indicator is hidden when there are zero or one pages.
        if (fragments.size() <= 1) {
            magicIndicator.setVisibility(View.GONE);
        }
        showContent();
        int screenWidth = DensityUtils.getScreenWidth(mContext);

        if (fragments.size() != 0) {
            // Integer division happens before the +1, e.g. a 1080 px screen with 3 pages gives
            // 1080 / 6 + 1 = 181 px, which is then converted to dp.
            tabMaxWidth = (int) DensityUtils.pxToDp(screenWidth / (fragments.size() * 2) + 1);
        } else {
            // The showContent call above is replaced by the empty state when no page was built.
            showEmpty();
            tabMaxWidth = 80;
        }
        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(getChildFragmentManager(), fragments);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new InteractiveTabAdapter(this));


        magicIndicator.setNavigator(commonNavigator);
        viewPager.setAdapter(fragmentsAdapter);
        viewPager.setCurrentItem(0);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    class FragmentsAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);

            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list reports zero pages instead of failing.
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(String event) {
        event.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance sets the fields directly, so the JSON argument is read only when menu is
        // still null, as after system recreation.
        if (menu == null && getArguments() != null) {
            menu = new Gson().fromJson(getArguments().getString("menu"), MenuItemNew.class);
            title = menu.getName();
        }
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        EventBus.getDefault().unregister(this);
    }

}
