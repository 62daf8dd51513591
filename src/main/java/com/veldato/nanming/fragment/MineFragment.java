/*
 * Shows the user account page: login state, avatar, cache size, an optional advert image, and
 * entries to favourites, comments, profile, feedback, about and logout. initView registers with
 * EventBus, binds views and click handlers, fills them through initData and applies the skin
 * background; onDestroyView unregisters. initData reads the shared login state in Constant and
 * redraws the account area. It runs again on resume and on visibility changes once its first run
 * has cleared the isFirst flag. Logging out clears Constant's user and token and posts
 * LogoutEvent, which this fragment also receives in refresh to reset the account area.
 */
package com.veldato.nanming.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.model.LogoutEvent;
import app.util.CacheHelper;
import app.util.CacheUtils;
import app.home.callbacks.MineAdvertiseListener;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.veldato.module.common.Model.Advertise;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.activity.AdviceActivity;
import com.veldato.module.common.activity.LoginActivity;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.nanming.R;
import com.veldato.nanming.activity.AboutActivity;
import com.veldato.nanming.activity.MineInfoActivity;
import com.veldato.nanming.activity.MyCollecttionActivity;
import com.veldato.nanming.activity.MyCommentActivity;
import com.veldato.nanming.activity.WebViewActivity;
import com.veldato.nanming.widget.RoundedPictureView;

import app.util.ContentApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */

public class MineFragment extends BaseFragment implements View.OnClickListener {

    public TextView username;
    public AvatarImageView avatarView;

    public RoundedPictureView guanshanurl;

    public View logoutView;
    public TextView cacheSizeText;

    /**
     * Advert shown in guanshanurl; its jump URL and title are read when that view is clicked.
     */
    public Advertise advert;

    public View accountView;

    public MineFragment() {
        // Required empty public constructor
    }


    public static MineFragment getInstance(String param1) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public void loadAdvert() {
        // GET request without parameters to the embedded-advert endpoint; MineAdvertiseListener
        // receives the response along with this fragment.
        String url = Constant.URL + "app/BootPage/getEmbeddedAdv";
        RequestUtils.getRequest(url, null, new MineAdvertiseListener(this));
    }


    public void goToLogin() {
        // Used by the favourites, profile and comment-history entries whenever no user is logged
        // in.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
    }


    @Override
    public void initData() {
        // getTotalCacheSize can throw, so a failure only leaves the previous size text in place.
        try {
            cacheSizeText.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared on the first run, so onResume and setUserVisibleHint refresh only after the
        // initial fill from initView.
        isFirst = false;
        if (Constant.user != null) {
            // Nickname is preferred; a null nickname falls back to the phone number.
            username.setText(Constant.user.getNickname() == null ? Constant.user.getPhone() : Constant.user.getNickname());
            DrawableTypeRequest<String> requestBuilder = Glide.with(this).load(Constant.user.getHead_url());
            // A missing or failing avatar load shows the default person image.
            requestBuilder.error(R.drawable.person_default);
            requestBuilder.into(avatarView);

            logoutView.setVisibility(View.VISIBLE);
            accountView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the layout space of the hidden views when logged
            // out.
            accountView.setVisibility(View.INVISIBLE);
            username.setText("未登录");
            avatarView.setImageResource(R.drawable.person_default);
            logoutView.setVisibility(View.INVISIBLE);
        }
        //如果设置
        if (Constant.isConfiguration) {
            // The advert is fetched only with skin configuration, and again on every initData run.
            loadAdvert();
        }
    }


    @Override
    public View initView() {

        // Paired with the unregister in onDestroyView; registering again without that unregister
        // makes EventBus throw.
        EventBus.getDefault().register(this);
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        username = view.findViewById(R.id.username);
        avatarView = view.findViewById(R.id.avatar_image_view);
        guanshanurl = view.findViewById(R.id.guanshanurl);
        logoutView = view.findViewById(R.id.logout);
        cacheSizeText = view.findViewById(R.id.cache_size);
        accountView = view.findViewById(R.id.no_account);

        view.findViewById(R.id.my_favourite).setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.login_or_information).setOnClickListener(this);
        view.findViewById(R.id.comment_history).setOnClickListener(this);
        view.findViewById(R.id.cache).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);

        guanshanurl.setOnClickListener(this);
        logoutView.setOnClickListener(this);

        // Runs before isFirst is cleared, filling the page once as it is built.
        initData();
        //应用换肤背景
        if (Constant.isConfiguration && Constant.config != null) {

            setTopbg(Constant.frame.getCenter_bg_url(), view.findViewById(R.id.login_or_information));
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_favourite:
                // Favourites, profile and comment history require login and divert to the login
                // screen otherwise; about and feedback open for anyone.
                if (Constant.user == null) {
                    goToLogin();
                } else {
                    Intent activeIntent = new Intent(getContext(), MyCollecttionActivity.class);
                    startActivity(activeIntent);
                }
                break;
            case R.id.about:
                Intent aboutIntent = new Intent(getContext(), AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.feedback:
                Intent adviceIntent = new Intent(getContext(), AdviceActivity.class);
                startActivity(adviceIntent);
                break;
            case R.id.cache:
                // The cache is cleared and the displayed size is recomputed at once.
                CacheUtils.clearAppCache(mContext);
                toast("清理成功");
                try {
                    cacheSizeText.setText(CacheUtils.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.login_or_information:
                if (Constant.user == null) {
                    goToLogin();
                } else {
                    Intent intent2 = new Intent(getContext(), MineInfoActivity.class);
                    startActivity(intent2);

                }
                break;
            case R.id.comment_history:
                if (Constant.user == null) {
                    goToLogin();
                } else {
                    Intent intent3 = new Intent(getContext(), MyCommentActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.guanshanurl:
                // An advert without a jump URL makes the image do nothing on click.
                if (TextUtils.isEmpty(advert.getJump_url())) {
                    return;
                }

                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", advert.getJump_url());
                intent.putExtra("title", advert.getTitle());
                startActivity(intent);

                break;
            case R.id.logout:
                // Acts only when a user is set; the posted LogoutEvent also reaches refresh below,
                // and the cached name, password, login type and openid entries are removed.
                if (Constant.user != null) {
                    Constant.user = null;
                    Constant.usertoken = "";
                    EventBus.getDefault().post(new LogoutEvent());
                    CacheHelper.remove(mContext, "name");
                    CacheHelper.remove(mContext, "password");
                    CacheHelper.remove(mContext, "loginType");
                    CacheHelper.remove(mContext, "openid");
                    toast("注销登录成功");

                }
                break;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reads the current visibility hint and does nothing until the first initData run has
        // happened.
        if (getUserVisibleHint() && !isFirst) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * True until initData first runs; guards the refresh paths in onResume and setUserVisibleHint.
     */
    public boolean isFirst = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LogoutEvent event) {
        accountView.setVisibility(View.INVISIBLE);
        ContentApi.loadDemandChannels();
        username.setText("未登录");
        avatarView.setImageResource(R.drawable.person_default);
        logoutView.setVisibility(View.INVISIBLE);
    }

}
