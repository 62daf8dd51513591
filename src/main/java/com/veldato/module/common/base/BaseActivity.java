/*
 * Gives every screen a fixed start-up order: a subclass calls super.onCreate, which records
 * network state, then setContentView, which runs initView, initListener and initData. The state
 * helpers act only once a subclass has set statefulLayout. A permission request keeps its two
 * callbacks in fields until the system answers, so only one request can be pending.
 */
package com.veldato.module.common.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;

import app.ui.helper.ActivityBackgroundTarget;
import app.ui.helper.ActivityRetryListener;
import app.util.NetworkUtils;

/**
 * Base of the app's screens: once the subclass sets its layout it runs initView, initListener and
 * initData, and it offers the state views, toasts, the title background and permission requests.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null unless a subclass assigns it; every show method is then a no-op.
     */
    public StatefulLayout statefulLayout;
    /**
     * Read once in onCreate, before setContentView, so initData sees the connection state at
     * creation rather than a later one.
     */
    public boolean mNetConnected;

    private Runnable permissionGranted;
    private Runnable permissionDenied;

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetConnected = NetworkUtils.isConnected();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call to setContentView runs the three hooks again.
        initView();
        initListener();
        initData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The app's theme has no action bar, so a screen's title is shown in its layout's title view,
     * where the layout has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Only a view with id title that is a TextView receives the text.
        View titleView = findViewById(R.id.title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    public void setTitlelayoutVisible(boolean visible) {
        // Without a support action bar the call does nothing.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            if (visible) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    public void setHeadBg(String url, RelativeLayout titleLayout) {
        if (!TextUtils.isEmpty(url) && titleLayout != null) {
            Glide.with(this).load(url).asBitmap().into(new ActivityBackgroundTarget(this, titleLayout));
        }
    }

    public void showContent() {
        if (statefulLayout != null) {
            statefulLayout.showContent();
        }
    }

    public void showEmpty() {
        if (statefulLayout != null) {
            statefulLayout.showEmpty();
        }
    }

    public void showEmpty(int textRes, int imageRes) {
        if (statefulLayout != null) {
            statefulLayout.showEmpty(textRes, imageRes);
        }
    }

    public void showOffLine() {
        if (statefulLayout != null) {
            statefulLayout.showOffLine(R.string.tip_network_error, R.mipmap.icon_no_network, new ActivityRetryListener(this));
        }
    }

    public void requestPermission(int requestCode, String permission, Runnable onGranted, Runnable onDenied) {
        // When already granted, onGranted runs at once, so it must not be null; onDenied may be.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        } else {
            // A second request before the answer replaces these, and the first request's callbacks
            // are lost.
            permissionGranted = onGranted;
            permissionDenied = onDenied;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked and only the first result counts; an empty result, as when
        // the request is cancelled, runs the denied callback.
        Runnable next = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ? permissionGranted : permissionDenied;
        // Cleared before running, so a callback that requests again can store its own pair.
        permissionGranted = null;
        permissionDenied = null;
        if (next != null) {
            next.run();
        }
    }
}
