/*
 * Shows a headline item's title and plays its video in a GSY player. onCreate attaches the
 * presenter as the view before the layout is set, and initData passes the item's id, table name,
 * type and video id to the presenter when the network is up; the presenter answers through
 * playVideo or showVideoEmpty. The article item and the OrientationUtils are built lazily on first
 * use, and views are looked up through findCachedView. The fullScreen and isPaused flags decide
 * whether configuration changes reach the player and whether the player is released in onDestroy.
 */
package com.veldato.nanming.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.channel.presenter.HeadlinePostPresenter;
import app.ui.listener.HeadLineOrientationFactory;
import app.ui.listener.HeadLinePlaybackCallback;
import app.ui.listener.HeadLinePlayerClickListener;
import app.ui.listener.HeadLinePostListener;
import app.ui.listener.LazyPostItem;

import channel.view.MediaListView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 头条视频页：asks the server for the play URL of the headline video in the "itmodel" extra and
 * plays it.
 */
public final class HeadLinePostActivity extends BaseActivity implements MediaListView {

    /**
     * Built by LazyPostItem on the first getValue and cast in getArticleModel; every later call
     * returns that same item.
     */
    public final Lazy articleModelLazy = LazyKt.lazy(new LazyPostItem(this));
    /**
     * Created by HeadLineOrientationFactory on first use; onBackPressed, onConfigurationChanged
     * and onDestroy all work on this one instance.
     */
    public final Lazy orientationUtilsLazy = LazyKt.lazy(new HeadLineOrientationFactory(this));
    public final HeadlinePostPresenter presenter = new HeadlinePostPresenter();
    public boolean fullScreen;
    public boolean isPaused;
    /**
     * Maps view ids to views and is created on the first findCachedView call.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Static form of the accessor; it goes through the same Lazy, so it never creates a second
     * OrientationUtils.
     */
    public static OrientationUtils orientationUtilsOf(HeadLinePostActivity activity) {
        return (OrientationUtils) activity.orientationUtilsLazy.getValue();
    }

    /**
     * The only writer of fullScreen shown here; the flag is read by onConfigurationChanged and
     * onDestroy.
     */
    public static void setFullScreen(HeadLinePostActivity activity, boolean fullScreen) {
        activity.fullScreen = fullScreen;
    }

    public final SubArticleModel.ListBean getArticleModel() {
        return (SubArticleModel.ListBean) articleModelLazy.getValue();
    }

    public final StandardGSYVideoPlayer getVideoPlayer() {
        return (StandardGSYVideoPlayer) findCachedView(R.id.videoplay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        setContentView(R.layout.activity_head_line_post);
    }

    @Override
    public void initView() {
        setTitlelayoutVisible(false);
        statefulLayout = (StatefulLayout) findCachedView(R.id.stateful);
        SubArticleModel.ListBean item = getArticleModel();
        ((TextView) findCachedView(R.id.title)).setText(item.getTitle() != null ? item.getTitle() : item.getContent());
        StandardGSYVideoPlayer videoPlayer = getVideoPlayer();
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Turns off the sensor-driven rotation, so the screen turns only through the player's own
        // full-screen handling.
        orientationUtilsOf(this).setEnable(false);
    }

    @Override
    public void initListener() {
        findCachedView(R.id.back).setOnClickListener(v -> finish());
        // Replaces the player's default full-screen button action with
        // HeadLinePlayerClickListener.
        getVideoPlayer().getFullscreenButton().setOnClickListener(new HeadLinePlayerClickListener(this));
    }

    @Override
    public void initData() {
        // Offline, the presenter is never asked, so neither playVideo nor showVideoEmpty will be
        // called for this screen.
        if (!mNetConnected) {
            showOffLine();
            return;
        }
        SubArticleModel.ListBean item = getArticleModel();
        presenter.postHeadline(item.getId(), item.getTablename(), item.getType(), item.getVideoId());
    }

    @Override
    public void showLoading() {
        // statefulLayout is only assigned in initView; the null check covers a call that comes
        // before it.
        if (statefulLayout != null) {
            statefulLayout.showLoading();
        }
    }

    /**
     * The presenter hands over the video's play URL here.
     */
    @Override
    public void playVideo(String url) {
        // Leaves the loading state before the player is set up.
        showContent();
        // No auto rotation and no locked landscape, and full screen follows the video's size. The
        // video is cached while it plays. The options take effect on the player only in build.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new HeadLinePlaybackCallback(this))
                .setLockClickListener(new HeadLinePostListener(this))
                .build(getVideoPlayer());
        // Starts playback at once, without the user tapping start.
        getVideoPlayer().getStartButton().performClick();
    }

    @Override
    public void showVideoEmpty() {
        showEmpty();
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing id stores null, so it is looked up again on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. backFromWindowFull is true when it closed a full-screen
        // window, and then the activity stays open.
        orientationUtilsOf(this).backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        getVideoPlayer().getCurrentPlayer().onVideoPause();
        super.onPause();
        // Read by onConfigurationChanged, which ignores changes while the screen is paused.
        isPaused = true;
    }

    @Override
    public void onResume() {
        getVideoPlayer().getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a full-screen, visible player is told about the new configuration.
        if (fullScreen && !isPaused) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtilsOf(this), true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The current player is released only in full screen; releaseListener then stops the
        // orientation listener in every case.
        if (fullScreen) {
            getVideoPlayer().getCurrentPlayer().release();
        }
        orientationUtilsOf(this).releaseListener();
    }
}
