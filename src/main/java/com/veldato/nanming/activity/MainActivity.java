/*
 * Hosts a bottom bar of up to five tabs over a pager. Each page fragment comes from the
 * server-supplied menu configuration or, when none is loaded, from a single profile page. initView
 * finds the views, initData fills the fragments list and the tab slots through setupViewPager, and
 * initListener routes every tab click to onClick, which restyles all tabs and moves the pager. The
 * maps result and menuItemsByIndex are filled together while tabs are built and link each tab slot
 * to its pager position and its menu item. onResume checks camera and storage permissions, runs
 * the update-or-policy step once per activity instance, and registers for bus events that toast
 * like and collect results.
 */
package com.veldato.nanming.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import app.model.ActionEvent;
import app.model.NetErrorEvent;
import app.util.CacheHelper;
import common.app.feature.update.ApkDownloader;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MenuItemNew;
import com.veldato.module.common.Model.MenuTemplate;
import com.veldato.module.common.Model.MenuType;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.widget.CustomViewPager;
import com.veldato.nanming.R;
import com.veldato.nanming.fragment.ConveniceServiceFragment;
import com.veldato.nanming.fragment.HomeCombineFragment;
import com.veldato.nanming.fragment.HomeListLikeFragment;
import com.veldato.nanming.fragment.HomeMatrixFragment;
import com.veldato.nanming.fragment.HomeXiuwenFragment;
import com.veldato.nanming.fragment.InteractiveTabFragment;
import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.veldato.nanming.fragment.MineFragment;
import com.veldato.nanming.fragment.OutLinkFragment;
import com.veldato.nanming.widget.PrivatecyPolicyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the five tab layouts and receives permission outcomes through
 * the EasyPermissions callbacks.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks{
    public LinearLayout firstlayout, secondlayout, thirdlayout, fourthlayout, fifthLayout;
    public ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon;
    public TextView firstText, secondText, thirdText, fourthText, fifthText;
    public CustomViewPager viewpager;
    public TabPagerAdapter adapter;
    public List<Fragment> fragments;
    /**
     * Set as soon as showUpdateOrPolicy starts, so the update or privacy step runs at most once
     * for this activity instance, even though both onResume and onPermissionsGranted try to
     * trigger it.
     */
    public boolean policyChecked = false;
    // Tab key ("first" .. "fifth") to its page index in the pager
    public Map<String, Integer> result = new HashMap<>();
    /**
     * Maps a tab slot (0 to 4, or higher for a long menu) to the enabled menu item placed there.
     * It stays empty in the default layout, which makes the icon and colour code skip its work.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, MenuItemNew> menuItemsByIndex = new HashMap<>();
    /**
     * Enabled entries of the configured menu, in configuration order; only set in configured mode.
     */
    public List<MenuItemNew> menuItems;

    /**
     * Time of the last back press that showed the exit prompt. Starting at zero means the first
     * press is always more than 2000 ms later.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so the bus drops its reference once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                long currentTime = System.currentTimeMillis();
                // Example: a press at 10,000 ms shows the prompt; a second press at 11,500 ms is
                // 1,500 ms later, not over 2000, so the activity finishes. A second press at
                // 12,500 ms would prompt again and restart the window.
                if ((currentTime - lastBackPressTime) > 2000) {
                    toast("再按一次退出程序");
                    lastBackPressTime = currentTime;
                } else {
                    this.finish();
                }
                // The back key is consumed in both branches, so the default back handling never
                // runs for it.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent event) {
        if ("like".equals(event.getAction().toLowerCase())) {
            Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
        } else if ("unlike".equals(event.getAction().toLowerCase())) {
            Toast.makeText(this, "取消点赞成功", Toast.LENGTH_SHORT).show();
        } else if ("collect".equals(event.getAction().toLowerCase())) {
            Toast.makeText(this, "收藏成功",Toast.LENGTH_SHORT).show();
        } else if ("uncollect".equals(event.getAction().toLowerCase())) {
            Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNetError(NetErrorEvent event) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // This check runs on every resume, so while either permission is missing the request is
        // issued again each time. Request code 100 comes back through onRequestPermissionsResult
        // to the callbacks below.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (!policyChecked) {
                showUpdateOrPolicy();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "正常使用App需要的权限",
                    100, perms);
        }
        // EventBus throws if the same subscriber registers twice, and onResume runs many times, so
        // the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void initData() {
        // Needs initView to have run first, because setupViewPager and its helpers write to the
        // tab views and the pager found there.
        fragments = new ArrayList<>();
        setupViewPager();
    }


    @Override
    public void initListener() {
        firstlayout.setOnClickListener(this);
        secondlayout.setOnClickListener(this);
        thirdlayout.setOnClickListener(this);
        fourthlayout.setOnClickListener(this);
        fifthLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setTitlelayoutVisible(false);
        firstlayout = (LinearLayout) $(R.id.firstlayout);
        secondlayout = (LinearLayout) $(R.id.secondlayout);
        thirdlayout = (LinearLayout) $(R.id.thirdlayout);
        fourthlayout = (LinearLayout) $(R.id.fourthlayout);
        fifthLayout = (LinearLayout) $(R.id.fifthLayout);
        firstIcon = (ImageView) $(R.id.firsticon);
        firstText = (TextView) $(R.id.firsttext);
        secondIcon = (ImageView) $(R.id.secondicon);
        secondText=(TextView) $(R.id.secondtext);
        thirdIcon = (ImageView) $(R.id.thirdicon);
        thirdText=(TextView) $(R.id.thirdtext);
        fourthIcon = (ImageView) $(R.id.fourthicon);
        fourthText=(TextView) $(R.id.fourthtext);
        fifthIcon = (ImageView) $(R.id.fifthicon);
        fifthText=(TextView) $(R.id.fifthtext);
        viewpager = (CustomViewPager) $(R.id.viewpager);
    }

    /**
     * A pending update takes priority: when Constant.serviceVersion is set, the download starts
     * and the privacy dialog is not shown on this pass. Otherwise the dialog appears only while
     * the cached Constant.policy flag is false, and a missing entry is read as false.
     */
    public final void showUpdateOrPolicy() {
        policyChecked =true;
        if(Constant.serviceVersion!=null){
            // The file name is the R.string.wcity text followed by the version name and ".apk".
            ApkDownloader.download(this,getString(R.string.wcity)+Constant.serviceVersion.getVersion_name()+".apk",Constant.serviceVersion);
        } else {
            if (!CacheHelper.getBoolean(this, Constant.policy, false)) {
                PrivatecyPolicyDialog dialog = new PrivatecyPolicyDialog(this, R.style.MyDialog);
                dialog.setOwnerActivity(this);
                dialog.show();
            }
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reached after the request made in onResume is granted; the flag keeps it from repeating
        // a step that already ran.
        if(!policyChecked) {
            showUpdateOrPolicy();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        toast("拒绝权限可能导致某些功能的正常使用");
    }

    @Override
    public void onClick(View v) {
        // First pass: every configured tab is marked unselected and gets its plain icon and text
        // colour again, so only the clicked tab ends up highlighted. In the default layout
        // menuItemsByIndex is empty and this pass does nothing.
        if (menuItemsByIndex.get(0) != null) {
            firstIcon.setSelected(false);
            loadTabIcon(menuItemsByIndex.get(0), firstIcon);
            firstText.setSelected(false);
            applyTabTextColor(firstText);
        }
        if (menuItemsByIndex.get(1) != null) {
            secondIcon.setSelected(false);
            loadTabIcon(menuItemsByIndex.get(1), secondIcon);
            secondText.setSelected(false);
            applyTabTextColor(secondText);
        }
        if (menuItemsByIndex.get(2) != null) {
            thirdIcon.setSelected(false);
            loadTabIcon(menuItemsByIndex.get(2), thirdIcon);
            thirdText.setSelected(false);
            applyTabTextColor(thirdText);
        }
        if (menuItemsByIndex.get(3) != null) {
            fourthIcon.setSelected(false);
            loadTabIcon(menuItemsByIndex.get(3), fourthIcon);
            fourthText.setSelected(false);
            applyTabTextColor(fourthText);
        }
        if (menuItemsByIndex.get(4) != null) {
            fifthIcon.setSelected(false);
            loadTabIcon(menuItemsByIndex.get(4), fifthIcon);
            fifthText.setSelected(false);
            applyTabTextColor(fifthText);
        }
        // A slot with no key in result was never given a page, so the click returns without moving
        // the pager.
        if (v == firstlayout) {
            if (result.get("first") == null) {
                return;
            }
            viewpager.setCurrentItem(result.get("first"));
            firstIcon.setSelected(true);
            // loadTabIcon chooses the selected or plain image from the view's selected state, so
            // setSelected must come before it.
            loadTabIcon(menuItemsByIndex.get(0), firstIcon);
            firstText.setSelected(true);
        } else if (v == secondlayout) {
            if (result.get("second") == null) {
                return;
            }
            secondIcon.setSelected(true);
            loadTabIcon(menuItemsByIndex.get(1), secondIcon);
            secondText.setSelected(true);
            viewpager.setCurrentItem(result.get("second"));
        } else if (v == thirdlayout) {
            if (result.get("third") == null) {
                return;
            }
            thirdIcon.setSelected(true);
            loadTabIcon(menuItemsByIndex.get(2), thirdIcon);
            thirdText.setSelected(true);
            viewpager.setCurrentItem(result.get("third"));
        } else if (v == fourthlayout) {
            if (result.get("fourth") == null) {
                return;
            }
            fourthIcon.setSelected(true);
            loadTabIcon(menuItemsByIndex.get(3), fourthIcon);
            fourthText.setSelected(true);
            viewpager.setCurrentItem(result.get("fourth"));
        } else if (v == fifthLayout) {
            if (result.get("fifth") == null) {
                return;
            }
            fifthIcon.setSelected(true);
            loadTabIcon(menuItemsByIndex.get(4), fifthIcon);
            fifthText.setSelected(true);
            viewpager.setCurrentItem(result.get("fifth"));
        }
        // Text colour also depends on the selected state, so all five labels are recoloured after
        // the selection has changed.
        applyTabTextColor(firstText);
        applyTabTextColor(secondText);
        applyTabTextColor(thirdText);
        applyTabTextColor(fourthText);
        applyTabTextColor(fifthText);
    }


    public  void setupViewPager() {
        // Configured mode needs both the flag and a loaded config; if either is missing, the
        // single default tab is used.
        if (Constant.isConfiguration && Constant.config != null) {
            setupMenuTabs();
            setupFirstTab();
        } else {
            setupDefaultTab();
        }
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so with five
        // tabs every fragment stays created while switching.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setCurrentItem(0);
    }

    public void setupDefaultTab() {
        // Default layout: one profile page at pager position 0, shown in the fifth slot with its
        // label and icon preselected. Example: a click on that slot finds result "fifth" = 0 and
        // moves to page 0, while loadTabIcon returns at once because menuItemsByIndex has no
        // entry.
        fifthLayout.setVisibility(View.VISIBLE);
        fragments.add(MineFragment.getInstance(null));
        result.put("fifth",0);
        fifthText.setSelected(true);
        fifthIcon.setSelected(true);
    }

    public void setupMenuTabs() {
        // Items whose isIsuse is false are dropped before indexing, so they take no tab slot.
        menuItems = new ArrayList<>();
        for (MenuItemNew item : Constant.config.getBaseConfiguration().getMenu()) {
            if (item.isIsuse()) {
                menuItems.add(item);
            }
        }
        // tabIndex advances only for the six handled types; an item of any other type gets neither
        // a tab nor a fragment. Example: enabled items NEWS (Listlike), an unhandled type, SERVICE
        // and MINE give slots 0, 1 and 2 under keys first, second and third, with fragments
        // list-like, service and mine in that order.
        int tabIndex = 0;
        for (MenuItemNew item : menuItems) {
            if (item.getType() == MenuType.NEWS) {
                setupTab(tabIndex, item);
                menuItemsByIndex.put(tabIndex, item);
                tabIndex++;
                // A list-like page also adds its menu id to the static Constant.menuids and puts
                // an empty channel list under that id in Constant.listLikeChannels.
                if (MenuTemplate.Listlike.equals(item.getMenu_templateid())) {
                    Constant.menuids.add(item.getMenuid());
                    Constant.listLikeChannels.put(item.getMenuid(), new ArrayList<>());
                    fragments.add(HomeListLikeFragment.newInstance(item));
                } else if (MenuTemplate.Matrix.equals(item.getMenu_templateid())) {
                    fragments.add(HomeMatrixFragment.newInstance(item));
                } else if (MenuTemplate.Combine.equals(item.getMenu_templateid())) {
                    fragments.add(HomeCombineFragment.newInstance(true, item.getName(), item.getMenuid()));
                } else if (MenuTemplate.Xiuwenlike.equals(item.getMenu_templateid())) {
                    fragments.add(HomeXiuwenFragment.newInstance(item));
                }
            } else if (item.getType() == MenuType.INTERACTIVE) {
                setupTab(tabIndex, item);
                menuItemsByIndex.put(tabIndex, item);
                tabIndex++;
                fragments.add(InteractiveTabFragment.newInstance(item));
            } else if (item.getType() == MenuType.SERVICE) {
                setupTab(tabIndex, item);
                menuItemsByIndex.put(tabIndex, item);
                tabIndex++;
                fragments.add(ConveniceServiceFragment.newInstance(item));
            } else if (item.getType() == MenuType.OUTLINK) {
                setupTab(tabIndex, item);
                menuItemsByIndex.put(tabIndex, item);
                tabIndex++;
                // Only the item's name and outside URL are passed to the page, not the item
                // itself.
                fragments.add(OutLinkFragment.getInstance(item.getName(), item.getOutside_url()));
            } else if (item.getType() == MenuType.MEDIACONVERGENCE) {
                setupTab(tabIndex, item);
                menuItemsByIndex.put(tabIndex, item);
                tabIndex++;
                fragments.add(MediaConvergenceFragment.Companion.create(item));
            } else if (item.getType() == MenuType.MINE) {
                setupTab(tabIndex, item);
                menuItemsByIndex.put(tabIndex, item);
                tabIndex++;
                fragments.add(MineFragment.getInstance(item.getName()));
            }
        }
    }

    /**
     * Runs after setupMenuTabs and needs slot 0 to be filled, since it loads that item's selected
     * icon directly instead of going through loadTabIcon.
     */
    public  void setupFirstTab() {
        firstIcon.setSelected(true);
        Glide.with(this).load(menuItemsByIndex.get(0).getIcon_select()).into(firstIcon);
        firstText.setSelected(true);
        applyTabTextColor(firstText);
    }

    public void applyTabTextColor(TextView textView) {
        if (Constant.isConfiguration && Constant.config != null) {
            // Selected labels take the frame's channel_select_color from the config.
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            // Unselected labels use dark grey, and nothing changes outside configured mode.
            if (textView.isSelected()) {
                textView.setTextColor(Color.parseColor(Constant.config.getBaseConfiguration().getFrame().getChannel_select_color()));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public void loadTabIcon(MenuItemNew item, ImageView imageView) {
        // A null item means the slot has no menu entry, so the current image is left as it is.
        if (item == null) return;
        if (Constant.isConfiguration && Constant.config != null) {
            if (imageView.isSelected()) {
                Glide.with(this).load(item.getIcon_select()).into(imageView);
            } else {
                Glide.with(this).load(item.getIcon()).into(imageView);
            }
        }
    }


    public void setupTab(int index, MenuItemNew item) {
        // Slots 0 to 4 map to the five tab views and to the keys first to fifth in result. Any
        // higher index falls to default, so that item gets no visible tab, although the caller
        // still indexes it and adds its fragment.
        switch (index) {
            case 0:
                firstlayout.setVisibility(View.VISIBLE);
                // Always the plain icon here; the selected image is loaded later by setupFirstTab
                // or onClick.
                Glide.with(this).load(item.getIcon()).into(firstIcon);
                firstText.setText(item.getName());
                result.put("first", index);

                break;
            case 1:
                secondlayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getIcon()).into(secondIcon);
                secondText.setText(item.getName());
                result.put("second", index);

                break;
            case 2:
                thirdlayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getIcon()).into(thirdIcon);
                thirdText.setText(item.getName());
                result.put("third", index);

                break;
            case 3:
                fourthlayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getIcon()).into(fourthIcon);
                fourthText.setText(item.getName());
                result.put("fourth", index);

                break;
            case 4:
                fifthLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getIcon()).into(fifthIcon);
                fifthText.setText(item.getName());
                result.put("fifth", index);
                break;
            default:
                break;
        }
    }


    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the activity's own list, not a copy, so the list must be complete before the
         * adapter is set, as setupViewPager ensures.
         */
        public List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list is reported as zero pages instead of failing.
            return (fragments == null ? 0 : fragments.size());
        }
    }


}
