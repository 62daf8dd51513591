/*
 * Plays a live stream described by the LiveItem passed under "live_data", with its name, time
 * window and play count shown and a comment list below the player. onCreate builds everything in
 * order: EventBus registration, window flags, layout, an interaction bar shaped by the item's
 * allow flags, and the GSY player. It then calls initData, which loads comments on a background
 * thread. Network, comment-result and like or collect events arrive through EventBus on the main
 * thread and update mNetConnected, toasts and the edit layout. videoReady and paused gate player
 * release and configuration forwarding, and paused follows onPause and onResume.
 */
package com.veldato.nanming.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.model.ActionEvent;
import app.model.CommentFailEvent;
import app.model.CommentSuccessEvent;
import app.model.NetworkChangeEvent;
import app.util.DateUtils;
import app.util.SslConfig;
import app.article.adapter.CommentAdapter;
import app.ui.listener.CommentCallback;
import app.ui.listener.LiveDetailActionListener;
import app.ui.listener.LiveDetailBackListener;
import app.ui.listener.LiveDetailCloseListener;
import app.ui.listener.LiveDetailEnableListener;
import app.ui.listener.LiveDetailFullscreenListener;
import app.ui.listener.LiveDetailHandler;
import app.ui.listener.LiveDetailNoOpClickListener;
import app.ui.listener.LiveDetailVideoCallback;
import app.ui.listener.LiveDetailRefreshTask;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.veldato.module.common.Model.CommentItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.LiveItem;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.ComonEditLayout;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveDetailActivity extends AppCompatActivity {
    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    public LiveItem live;
    public RecyclerView commentList;
    public TextView liveTitle;
    public ImageView back;
    public LinearLayout bottomLayout;
    public TextView title, time, count;
    public StatefulLayout statefulLayout;
    public TextView tryagin;
    /**
     * Must be true before onDestroy releases the player or onConfigurationChanged forwards changes
     * to it.
     */
    public boolean videoReady;
    public ComonEditLayout editLayout;
    public boolean paused;
    /**
     * Passed to CommentAdapter at construction; refreshCommentList notifies the adapter after this
     * list changes.
     */
    public List<CommentItem> comments = new ArrayList();
    public CommentAdapter adapter;
    public boolean mNetConnected;
    public Handler handler = new LiveDetailHandler(this);
    public StatefulLayout comment_statefullayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // requestWindowFeature must come before setContentView, which is why the layout is set
        // only after the window setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //加载intent中的直播数据
        live = (LiveItem) getIntent().getSerializableExtra("live_data");
        setContentView(R.layout.activity_live_detail);
        bottomLayout = $(R.id.bottom_layout);
        statefulLayout = $(R.id.stateful);
        comment_statefullayout = $(R.id.comment_stateful);
        tryagin = $(R.id.tryagin);
        tryagin.setOnClickListener(new LiveDetailNoOpClickListener(this));
        back = $(R.id.back);
        back.bringToFront();
        back.setOnClickListener(new LiveDetailCloseListener(this));
        videoPlayer = $(R.id.video_player);
        title = $(R.id.title);
        time = $(R.id.time);
        // live must be non-null from here on, because its getters are called directly and a
        // missing "live_data" extra ends in a NullPointerException. The time text joins the start
        // and end with "-", each formatted by DateUtils.formatDateMinute.
        time.setText("直播时间: " + DateUtils.formatDateMinute(live.getExpiry_date_start()) + "-" +
                DateUtils.formatDateMinute(live.getExpiry_date_end()));
        title.setText(live.getLive_name());
        count = $(R.id.count);
        count.setText("播放" + live.getCount_play() + "次");
        editLayout = $(R.id.edit_layout);
        editLayout.bringToFront();
        //编辑栏
        editLayout.likeNumber = live.getLikeNumber();
        editLayout.likeCountText.setText(live.getLikeNumber() + "");
        editLayout.commentCountText.setText(live.getCommentNumber() + "");
        commentList = $(R.id.comment_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        adapter = new CommentAdapter(comments, LiveDetailActivity.this);
        commentList.setLayoutManager(layoutManager);
        commentList.setAdapter(adapter);
        // With none of the four flags set, the whole bar is hidden. Otherwise each part follows
        // its own flag; for example, allow_like alone shows the bar with only the like view.
        if (live.isAllow_collect() || live.isAllow_comment() ||
                live.isAllow_like() || live.isAllow_share()) {
            editLayout.setVisibility(View.VISIBLE);
            if (live.isAllow_like()) {
                editLayout.likeView.setVisibility(View.VISIBLE);
            } else {
                editLayout.likeView.setVisibility(View.GONE);
            }
            if (live.isAllow_comment()) {
                editLayout.commentView.setVisibility(View.VISIBLE);
                editLayout.comment_txt.setVisibility(View.VISIBLE);
            } else {
                editLayout.commentView.setVisibility(View.GONE);
                editLayout.comment_txt.setVisibility(View.GONE);
            }
            if (live.isAllow_share()) {
                editLayout.share.setVisibility(View.VISIBLE);
            } else {
                editLayout.share.setVisibility(View.GONE);
            }
            if (live.isAllow_collect()) {
                editLayout.collection.setVisibility(View.VISIBLE);
            } else {
                editLayout.collection.setVisibility(View.GONE);
            }
        } else {
            editLayout.setVisibility(View.GONE);
        }

        // The type "3", the share URL, the live name, an empty content string and the live id are
        // stored on the edit layout as they are.
        editLayout.setType("3");
        editLayout.url = Constant.shareURL;
        editLayout.title = live.getLive_name();
        editLayout.content = "";
        editLayout.setTargetid(live.getLiveid());
        // The initial collected and liked states and their icons come from the item; Manage
        // changes them afterwards.
        if (live.isWhetherCollect()) {
            editLayout.collected = true;
            editLayout.collection.setImageResource(R.drawable.image_like_on);
        } else {
            editLayout.collected = false;
            editLayout.collection.setImageResource(R.drawable.image_like_off);
        }
        if (live.isWhetherLike()) {
            editLayout.liked = true;
            editLayout.likeIcon.setImageResource(R.drawable.image_zan_on);
        } else {
            editLayout.liked = false;
            editLayout.likeIcon.setImageResource(R.drawable.image_zan_off);
        }
        liveTitle = $(R.id.live_name);
        liveTitle.setText(live.getLive_name());
        // setOnClickListener replaces the LiveDetailCloseListener set earlier on the same back
        // view, so LiveDetailBackListener is the one that runs.
        $(R.id.back).setOnClickListener(new LiveDetailBackListener(this));
        String source1 = live.getLive_url();
        //增加封面
        ImageView imageView = new ImageView(this);
        // The thumb view gets only a scale type, with no image, before it is passed to the player.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Disabled so device rotation does not switch orientation on its own; full screen goes
        // through the fullscreen button's listener instead.
        orientationUtils.setEnable(false);
        // The options take effect on videoPlayer only when build is called. Caching while playing
        // is off, and LiveDetailVideoCallback receives the player's events.
        new GSYVideoOptionBuilder().setThumbImageView(imageView).
                setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true).setUrl(source1)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new LiveDetailVideoCallback(this))
                .setLockClickListener(new LiveDetailEnableListener(this))
                .build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new LiveDetailFullscreenListener(this));
        // Comment loading starts only after the adapter and both stateful layouts are set up.
        initData();
    }

    /**
     * The caller's target type decides the cast, so a mismatched view type fails with a
     * ClassCastException at the assignment.
     */
    public <T extends View> T $(@IdRes int id) {
        return super.findViewById(id);
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If backFromWindowFull reports that it left a full-screen
        // window, the press is consumed and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // The player is paused before super.onPause, and paused then blocks configuration
        // forwarding until onResume clears it.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
    }

    @Override
    public void onDestroy() {
        // Unregistering always happens. The player is released only when videoReady is set, and
        // orientation listeners only when orientationUtils exists.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (videoReady) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only while it is ready and not paused.
        if (videoReady && !paused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    //网络状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Stores the connectivity reported by the latest event.
        mNetConnected = event.isConnected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentSuccessEvent event) {
        // Shows a fixed toast saying the comment was submitted and awaits review; the comment list
        // is not reloaded here.
        Toast.makeText(this, "评论成功，等待审核", Toast.LENGTH_SHORT).show();
    }

    //评论失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentError(CommentFailEvent event) {
        // A null event or an empty message shows nothing.
        if (event != null) {
            String errorMsg = event.getErrorMsg();
            if (!TextUtils.isEmpty(errorMsg)) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //点赞和收藏更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent event) {
        // Actions are lowercased before comparison, so "LIKE" also matches, and unknown actions
        // change nothing. getAction must not return null. A like moves likeNumber from 5 to 6 and
        // rewrites the text to "6".
        if ("like".equals(event.getAction().toLowerCase())) {
            editLayout.likeIcon.setImageResource(R.drawable.image_zan_on);
            editLayout.liked = true;
            editLayout.likeNumber++;
            editLayout.likeCountText.setText(editLayout.likeNumber + "");
        } else if ("unlike".equals(event.getAction().toLowerCase())) {
            editLayout.likeIcon.setImageResource(R.drawable.image_zan_off);
            editLayout.liked = false;
            editLayout.likeNumber--;
            editLayout.likeCountText.setText(editLayout.likeNumber + "");
        } else if ("collect".equals(event.getAction().toLowerCase())) {
            editLayout.collection.setImageResource(R.drawable.image_like_on);
            editLayout.collected = true;
        } else if ("uncollect".equals(event.getAction().toLowerCase())) {
            editLayout.collection.setImageResource(R.drawable.image_like_off);
            editLayout.collected = false;
        }
    }

    public final void initData() {
        // Each call starts a new thread running LiveDetailRefreshTask.
        new Thread(new LiveDetailRefreshTask(this)).start();
    }

    public void refreshCommentList() {
        adapter.notifyDataSetChanged();
        // Only a count of exactly 1 shows the empty state; a count of 0, or of 2 and more, shows
        // content.
        if (adapter.getItemCount() == 1) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * Posts {"type": type, "targetid": targetid} as JSON. A JSONException is only printed, and the
     * body is still sent with whatever keys were put.
     */
    public void fetchCommentList(String type, String targetid) {
        String refreshUrl = Constant.URL + "app/Interaction/getUserCommentList";
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("targetid", targetid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType type1 = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type1, object.toString());
        Request.Builder builder = new Request.Builder();
        // The appKey and token headers are read from Constant each time a request is built.
        builder.addHeader("appKey", Constant.appKey);
        builder.addHeader("token", Constant.usertoken);
        builder.url(refreshUrl);
        builder.post(body);
        Request request = builder.build();
        // Every call builds a fresh OkHttpClient with SslConfig's socket factory, trust manager
        // and hostname verifier.
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        builder1.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
        builder1.hostnameVerifier(SslConfig.getHostnameVerifier());
        OkHttpClient client = builder1.build();
        // enqueue returns at once, and CommentCallback handles the response on OkHttp's background
        // thread rather than the main thread.
        client.newCall(request).enqueue(new CommentCallback(this));
    }

    public void showContent() {
        // Null-guarded in case the comment stateful layout is absent. Unlike showError, this
        // method and showEmpty do not switch threads, so callers must already be on the main
        // thread.
        if (comment_statefullayout != null) comment_statefullayout.showContent();
    }

    public void showEmpty() {
        if (comment_statefullayout != null)
            comment_statefullayout.showEmpty(R.string.loading_nothing, R.drawable.image_nothing);
    }

    public void showError() {
        if (comment_statefullayout != null) {
            // Posted through runOnUiThread so background callbacks can call showError; the retry
            // action is a LiveDetailActionListener for this activity.
            runOnUiThread(() -> comment_statefullayout.showError(R.string.loading_err, R.drawable.image_err,
                    new LiveDetailActionListener(this)));
        }
    }
}
