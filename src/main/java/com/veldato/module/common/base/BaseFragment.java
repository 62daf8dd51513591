/*
 * Gives fragments a fixed start-up: onAttach keeps the context and the hosting BaseActivity, then
 * onCreateView refreshes the network flag, builds the view with initView and runs initData before
 * the view is returned. The state helpers act only once statefulLayout is set.
 */
package com.veldato.module.common.base;

import com.veldato.nanming.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.veldato.module.common.views.StatefulLayout;

import app.ui.helper.FragmentBackgroundTarget;
import app.ui.helper.FragmentRetryListener;
import app.util.NetworkUtils;

/**
 * Base of the app's fragments: the view comes from initView, then initData loads it.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    public StatefulLayout statefulLayout;
    public boolean mNetConnected;
    private BaseActivity holdingActivity;

    public abstract View initView();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast makes attaching to any activity that is not a BaseActivity fail with a
        // ClassCastException.
        holdingActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on each view creation, so a fragment whose view is rebuilt sees fresh state.
        mNetConnected = NetworkUtils.isConnected();
        View view = initView();
        // initData runs before the view is returned to the system, so it cannot rely on
        // onViewCreated having run or on laid-out sizes.
        initData();
        return view;
    }

    /**
     * The activity the fragment was attached to; it stays set after a detach, so a late answer
     * still has a context.
     */
    public BaseActivity getHoldingActivity() {
        return holdingActivity;
    }

    public void toast(String message) {
        // mContext is null until onAttach, so a toast needs an attached fragment.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void setTopbg(String url, View layout) {
        if (!TextUtils.isEmpty(url) && layout != null) {
            // Glide.with(this) ties the load to the fragment's lifecycle.
            Glide.with(this).load(url).asBitmap().into(new FragmentBackgroundTarget(this, layout));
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
            statefulLayout.showOffLine(R.string.tip_network_error, R.mipmap.icon_no_network, new FragmentRetryListener(this));
        }
    }
}
