/*
 * Plays one on-demand video with a GSY video player and shows its details, an action bar and its
 * comments. initData posts DemandInitRunnable and DemandClearRunnable when online. The request
 * methods send OkHttp calls whose callbacks run off the main thread, which is why the show methods
 * here wrap their work in runOnUiThread. bindDemand fills the texts, sets up the bar from the
 * allow flags and starts playback. EventBus delivers the bar's results, so registration spans
 * onCreate to onDestroy. The fullscreen and pause flags decide rotation handling and player
 * release.
 */
package com.veldato.nanming.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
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

import app.article.adapter.CommentAdapter;
import app.model.ActionEvent;
import app.model.CommentFailEvent;
import app.model.CommentSuccessEvent;
import app.ui.listener.DemandClearRunnable;
import app.ui.listener.DemandCommentCallback;
import app.ui.listener.DemandDetailBackClick;
import app.ui.listener.DemandDetailCallback;
import app.ui.listener.DemandDetailFullscreenClick;
import app.ui.listener.DemandDetailHandler;
import app.ui.listener.DemandDetailLockStateListener;
import app.ui.listener.DemandDetailNoOpClick;
import app.ui.listener.DemandDetailPlayerCallback;
import app.ui.listener.DemandInitRunnable;
import app.ui.listener.DemandReloadListener;
import app.ui.listener.RetryClickListener;
import app.util.DateUtils;
import app.util.SslConfig;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.veldato.module.common.Model.CommentItem;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.DemandModel;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.ComonEditLayout;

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

/**
 * 点播详情页：plays an on-demand video (extra "demand_data") and lists its comments (type "2").
 */
public class DemandDetailActivity extends BaseActivity {

    public DemandModel demand;
    public DemandModel currentDemand;

    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    /**
     * inFullscreen is set from outside through setInFullscreen, and isPaused follows onPause and
     * onResume. onConfigurationChanged reads both.
     */
    public boolean inFullscreen;
    public boolean isPaused;

    public TextView title;
    public TextView count;
    public TextView time;
    public TextView videoTitle;
    public TextView content;
    public LinearLayout commentContainer;
    public ComonEditLayout editLayout;
    public StatefulLayout commentStatefulLayout;
    public RecyclerView commentRecyclerView;
    public CommentAdapter adapter;
    public List<CommentItem> commentList = new ArrayList<>();

    /**
     * A separate Handler subclass that is given this activity; onDestroy removes everything still
     * pending on it.
     */
    public Handler handler = new DemandDetailHandler(this);

    /**
     * Static accessors give the listener and callback classes the network flag, comment container
     * and orientation helper, and let them set the fullscreen flag.
     */
    public static boolean isNetConnected(DemandDetailActivity activity) {
        return activity.mNetConnected;
    }

    public static LinearLayout getCommentContainer(DemandDetailActivity activity) {
        return activity.commentContainer;
    }

    public static OrientationUtils getOrientationUtils(DemandDetailActivity activity) {
        return activity.orientationUtils;
    }

    public static void setInFullscreen(DemandDetailActivity activity, boolean inFullscreen) {
        activity.inFullscreen = inFullscreen;
    }

    public List<CommentItem> getCommentList() {
        return commentList;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the three @Subscribe methods only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        // The no-title feature and the fullscreen flags come before setContentView, since window
        // features must be requested before content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read before the views are built; initData shows the empty state when the extra is
        // missing.
        demand = (DemandModel) getIntent().getSerializableExtra("demand_data");
        setContentView(R.layout.activity_liveordemanddetail);
    }

    @Override
    public void initView() {
        ImageView back = $(R.id.back);
        // Keeps the back icon drawn above the views it overlaps.
        back.bringToFront();
        videoPlayer = $(R.id.detail_player);
        title = $(R.id.title);
        count = $(R.id.play_count);
        time = $(R.id.time);
        videoTitle = $(R.id.live_title);
        content = $(R.id.tv_content);
        statefulLayout = $(R.id.statefullayout);
        commentContainer = $(R.id.error_layout);
        editLayout = $(R.id.bottom_layout);
        commentStatefulLayout = $(R.id.comment_statefullayout);
        commentRecyclerView = $(R.id.comment_recycleview);

        // 初始化前隐藏编辑栏
        editLayout.setVisibility(View.GONE);
        // The player's own title and back button are hidden because the page has its own.
        // OrientationUtils is created but disabled, so the screen does not turn with the device on
        // its own.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);

        // The adapter shares commentList itself, so updateCommentState only has to notify it.
        adapter = new CommentAdapter(commentList, this);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        $(R.id.back).setOnClickListener(new DemandDetailBackClick(this));
        $(R.id.tryagin).setOnClickListener(new DemandDetailNoOpClick(this));
        videoPlayer.getFullscreenButton().setOnClickListener(new DemandDetailFullscreenClick(this));
    }

    @Override
    public void initData() {
        // With no video nothing is requested and the empty state shows.
        if (demand == null) {
            showEmpty();
            return;
        }
        if (mNetConnected) {
            // Both runnables are posted, not run, so they execute after this method returns and in
            // the order they were posted.
            handler.post(new DemandInitRunnable(this));
            handler.post(new DemandClearRunnable(this));
        } else {
            showOffLine();
        }
    }

    /**
     * 请求点播详情
     */
    public void requestVideoDetails(String videoid) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("appKey", Constant.appKey);
        builder.addHeader("token", Constant.usertoken);
        builder.url(Constant.URL + "app/onDemand/getDemandVideoDetail?videoid=" + videoid);
        // GET with the video id in the query; DemandDetailCallback receives the reply on an OkHttp
        // thread.
        newClient().newCall(builder.build()).enqueue(new DemandDetailCallback(this));
    }

    /**
     * 请求评论列表
     */
    public void requestComments(String type, String videoId) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("targetid", videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The filter goes out as a UTF-8 JSON body, POSTed to RequestUrl.getUserCommentList.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        Request.Builder builder = new Request.Builder();
        builder.addHeader("appKey", Constant.appKey);
        builder.addHeader("token", Constant.usertoken);
        builder.url(RequestUrl.getUserCommentList);
        builder.post(body);
        newClient().newCall(builder.build()).enqueue(new DemandCommentCallback(this));
    }

    public OkHttpClient newClient() {
        // Each call builds a fresh client with the SslConfig socket factory, trust manager and
        // hostname verifier; no client is kept between requests.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager());
        builder.hostnameVerifier(SslConfig.getHostnameVerifier());
        return builder.build();
    }

    /**
     * Shows the video's details and starts playing it.
     */
    public void bindDemand(DemandModel demandModel) {
        // A null model leaves the screen as it is.
        if (demandModel == null) {
            return;
        }
        showContent();
        title.setText(demandModel.getTitle());
        videoTitle.setText(demandModel.getTitle());
        count.setText("播放" + demandModel.getCount_play() + "次");
        time.setText(DateUtils.formatDateMinute(demandModel.getUpdatetime()));
        // The digest is used when the description is null or empty.
        content.setText(TextUtils.isEmpty(demandModel.getDesc()) ? demandModel.getDigest() : demandModel.getDesc());

        editLayout.bringToFront();
        // The bar is hidden only when all four actions are off. Otherwise each control shows by
        // its own flag, e.g. allow_comment alone shows the comment icon and its text and hides
        // like, share and collect.
        if (!demandModel.isAllow_collect() && !demandModel.isAllow_comment()
                && !demandModel.isAllow_like() && !demandModel.isAllow_share()) {
            editLayout.setVisibility(View.GONE);
        } else {
            editLayout.setVisibility(View.VISIBLE);
            editLayout.likeView.setVisibility(demandModel.isAllow_like() ? View.VISIBLE : View.GONE);
            editLayout.commentView.setVisibility(demandModel.isAllow_comment() ? View.VISIBLE : View.GONE);
            editLayout.comment_txt.setVisibility(demandModel.isAllow_comment() ? View.VISIBLE : View.GONE);
            editLayout.share.setVisibility(demandModel.isAllow_share() ? View.VISIBLE : View.GONE);
            editLayout.collection.setVisibility(demandModel.isAllow_collect() ? View.VISIBLE : View.GONE);
        }
        // Type "2" and the video id are set whether or not the bar is visible.
        editLayout.setType("2");
        editLayout.setTargetid(demandModel.getVideoid());
        // The play URL stands in when there is no share URL.
        editLayout.url = TextUtils.isEmpty(demandModel.getShare_url()) ? demandModel.getPlay_url() : demandModel.getShare_url();
        editLayout.title = demandModel.getTitle();
        editLayout.content = demandModel.getDigest();
        editLayout.coverPhoto = demandModel.getCover_photo();
        // The bar keeps likeNumber and liked so Manage can step the count from its current value.
        editLayout.likeNumber = demandModel.getLikeNumber();
        editLayout.likeCountText.setText(demandModel.getLikeNumber() + "");
        editLayout.commentCountText.setText(demandModel.getCommentNumber() + "");
        editLayout.collected = demandModel.isWhetherCollect();
        editLayout.collection.setImageResource(demandModel.isWhetherCollect() ? R.mipmap.common_collect_select : R.mipmap.common_collect);
        editLayout.liked = demandModel.isWhetherLike();
        editLayout.likeIcon.setImageResource(demandModel.isWhetherLike() ? R.mipmap.comon_like_select : R.mipmap.common_like);

        // Touch gestures on, no automatic rotation, fullscreen chosen by video size, a lock button
        // in fullscreen and caching while playing. Playback events and lock changes go to the two
        // listener classes.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(demandModel.getPlay_url())
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new DemandDetailPlayerCallback(this))
                .setLockClickListener(new DemandDetailLockStateListener(this))
                .build(videoPlayer);
        // A click on the start button starts playback as soon as setup is done.
        videoPlayer.getStartButton().performClick();
    }

    /*刷新评论列表*/
    public void updateCommentState() {
        // Redraws the rows, then shows the empty state when commentList has no entries.
        adapter.notifyDataSetChanged();
        if (commentList.size() == 0) {
            showCommentEmpty();
        } else {
            showCommentContent();
        }
    }

    public void showCommentContent() {
        runOnUiThread(() -> commentStatefulLayout.showContent());
    }

    public void showCommentEmpty() {
        runOnUiThread(() -> commentStatefulLayout.showEmpty(R.string.no_comment, R.mipmap.icon_comment_empty));
    }

    public void showCommentRetry() {
        // Shows the error state with a retry view; a tap goes to DemandReloadListener.
        runOnUiThread(() -> commentStatefulLayout.showError(R.string.tip_comment_load_failed, R.mipmap.icon_comment_error, new DemandReloadListener(this)));
    }

    @Override
    public void showContent() {
        runOnUiThread(() -> super.showContent());
    }

    /**
     * 显示断网
     */
    @Override
    public void showOffLine() {
        runOnUiThread(() -> {
            // If this runs before initView there is no stateful view yet, and nothing is shown.
            if (statefulLayout != null) {
                statefulLayout.showError(R.string.tip_network_error, R.mipmap.icon_no_network, new RetryClickListener(this));
            }
        });
    }

    /**
     * The bar's like and collect results (ComonEditLayout sends them; the reply comes as ActionEvent).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent event) {
        // Each branch lower-cases the action, so "Like" and "LIKE" also match; an action not
        // listed changes nothing. Starting from 5 likes, "like" shows 6 and a later "unlike" goes
        // back to 5.
        if ("like".equals(event.getAction().toLowerCase())) {
            editLayout.likeIcon.setImageResource(R.mipmap.comon_like_select);
            editLayout.liked = true;
            editLayout.likeNumber++;
            editLayout.likeCountText.setText(editLayout.likeNumber + "");
        } else if ("unlike".equals(event.getAction().toLowerCase())) {
            editLayout.likeIcon.setImageResource(R.mipmap.common_like);
            editLayout.liked = false;
            editLayout.likeNumber--;
            editLayout.likeCountText.setText(editLayout.likeNumber + "");
        } else if ("collect".equals(event.getAction().toLowerCase())) {
            editLayout.collection.setImageResource(R.mipmap.common_collect_select);
            editLayout.collected = true;
        } else if ("uncollect".equals(event.getAction().toLowerCase())) {
            editLayout.collection.setImageResource(R.mipmap.common_collect);
            editLayout.collected = false;
        }
    }

    /**
     * The bar's comment result: sent, or the reason it was not (an empty comment included).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentSuccessEvent event) {
        // The event's fields are not read; every success shows the same toast.
        Toast.makeText(this, "评论成功，等待审核", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentError(CommentFailEvent event) {
        // A null event or an empty message shows nothing.
        if (event != null && !TextUtils.isEmpty(event.getErrorMsg())) {
            Toast.makeText(this, event.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The player goes back to portrait first. If GSYVideoManager was in window fullscreen, it
        // leaves fullscreen and uses up the back press; otherwise the activity closes.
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
        // Pause and resume go to getCurrentPlayer, which can be the fullscreen player rather than
        // videoPlayer itself.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation is passed to the player only in fullscreen and while the activity is not
        // paused.
        if (inFullscreen && !isPaused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A null token matches all, so no posted runnable or message reaches the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        if (inFullscreen) {
            // The player is released only when fullscreen was on.
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
