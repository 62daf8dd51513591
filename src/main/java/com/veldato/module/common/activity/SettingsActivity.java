/*
 * Shows the settings page: cache size, app version, and a logout row that is visible only while
 * Constant.user is set. Logging out clears the in-memory user and token, posts LogoutEvent,
 * removes four stored login keys and reloads channels. The cache row clears the app cache and then
 * reads the size again for its label.
 */
package com.veldato.module.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.LogoutEvent;
import app.util.CacheHelper;
import app.util.CacheUtils;
import app.util.ContentApi;
import app.util.SecretUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.nanming.R;
import com.veldato.module.common.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用的设置页
 */
public class SettingsActivity extends BaseActivity implements  android.view.View.OnClickListener {
    public TextView app_cache;
    public RelativeLayout cache_layout;
    public TextView logout,versionname;
    public View versionLayout;

    @Override
    public void initData() {
        if(Constant.isConfiguration && Constant.config != null){
            setHeadBg(Constant.frame.getTop_bg_url(),(RelativeLayout)$(R.id.topbglayout));
        }
        // GONE removes the row from the layout here. After a logout in onClick the row becomes
        // INVISIBLE instead and keeps its space.
        if (Constant.user == null){
            logout.setVisibility(View.GONE);
        }else {
            logout.setVisibility(View.VISIBLE);
        }
        // If reading the size throws, the exception is printed and the label keeps its layout
        // text.
        try {
            app_cache.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        logout.setOnClickListener(this);
        cache_layout.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {

        // The version name is read before the views are bound and shown with a "V" prefix, so
        // "1.2" displays as "V1.2".
        String versionCode = SecretUtils.getVersionName(this);
        setTitle("系统设置");
        versionname = (TextView) $(R.id.versionname);
        logout = (TextView) $(R.id.logout);
        app_cache = (TextView) $(R.id.app_cache);
        versionLayout = $(R.id.version_layout);
        versionname.setText("V"+versionCode);
        cache_layout = (RelativeLayout) $(R.id.cache_layout);
    }

    @Override
    public void onClick(View v) {
        if(v == logout){
            if(Constant.user!=null){
                // The user and token are cleared before the post, so every subscriber already sees
                // no user and an empty token.
                Constant.user = null;
                Constant.usertoken = "";
                EventBus.getDefault().post(new LogoutEvent());
                // Removes the stored name, password, loginType and openid keys.
                CacheHelper.remove(SettingsActivity.this,"name");
                CacheHelper.remove(SettingsActivity.this,"password");
                CacheHelper.remove(SettingsActivity.this,"loginType");
                CacheHelper.remove(SettingsActivity.this,"openid");
                // Channels are reloaded after the user state has been cleared.
                ContentApi.loadDemandChannels();
                logout.setVisibility(View.INVISIBLE);
                toast("注销登录成功");
            }
            else{
                // If no one is logged in, nothing is changed and a prompt to log in is shown.
                toast("请登录");
            }
        }
        else if(v == cache_layout){
            CacheUtils.clearAppCache(getApplicationContext());
            toast("清理成功");
            try {
                // The size is read again after clearing so the label shows the new total, with the
                // same print-only handling if reading fails.
                app_cache.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (v == versionLayout){

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

}
