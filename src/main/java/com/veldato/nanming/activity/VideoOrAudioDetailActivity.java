/*
 * Shows one video or audio article. On creation it reads the article id from the launching intent
 * and requests both the article detail and its comment list. Each request gets a listener built
 * with this activity, and showArticle, refreshComments and the show* state methods are public for
 * such callers. showArticle fills the header texts, sets up the bottom edit bar from the article's
 * permission flags, builds the GSY player for the article URL and starts playback. EventBus
 * subscriptions, registered in onCreate and dropped in onDestroy, update like and collect state
 * and report comment results. Lifecycle callbacks pause, resume, rotate and release the player,
 * and they share the isPaused and isVideoStarted flags.
 */
package com.veldato.nanming.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import com.veldato.nanming.R;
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

import app.article.adapter.CommentAdapter;
import app.ui.listener.VideoDetailArticleListener;
import app.ui.listener.VideoDetailBackClick;
import app.ui.listener.VideoDetailCloseClick;
import app.ui.listener.VideoDetailCommentListener;
import app.ui.listener.VideoDetailFullscreenClick;
import app.ui.listener.VideoDetailLockStateListener;
import app.ui.listener.VideoDetailNoOpClick;
import app.ui.listener.VideoDetailPlayerCallback;
import app.ui.listener.VideoDetailRetryClick;
import app.ui.listener.VideoReloadListener;
import app.model.ActionEvent;
import app.model.CommentFailEvent;
import app.model.CommentSuccessEvent;
import app.model.NetworkChangeEvent;
import app.util.DateUtils;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.module.common.Model.CommentItem;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.widget.ComonEditLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoOrAudioDetailActivity extends AppCompatActivity
{
    public StandardGSYVideoPlayer videoPlayer;
    public ImageView back;

    public OrientationUtils orientationUtils;
    public LinearLayout bottomLayout;
    public String articleid;
    public TextView title;
    public TextView time;
    public TextView count;
    /**
     * Set after the player is paused in onPause and cleared in onResume; while it is true,
     * onConfigurationChanged skips the player's rotation handling.
     */
    public boolean isPaused;
    public TextView content;

    public TextView articleTitle;//视频详情文本
    public StatefulLayout statefulLayout;
    public ComonEditLayout editLayout;

    public Article article;

    /**
     * Read from the intent extra "to_comment" and false when that extra is absent; when true,
     * showArticle opens the comment input after filling the page.
     */
    public boolean toComment;

    public CommentAdapter adapter;
    public RecyclerView commentList;
    /**
     * Backing list given to the comment adapter; after its contents change, refreshComments must
     * run so the list and the empty or content state follow.
     */
    public List<CommentItem> commentItems = new ArrayList<>();
    public StatefulLayout comment_statefullayout;
    public TextView tryagin;

    /**
     * Written only by onNetworkChangeEvent, so it stays false until the first NetworkChangeEvent
     * arrives.
     */
    public boolean mNetConnected;// 网络是否开启
    /**
     * Read by onDestroy, which releases the player only when this is true, and by
     * onConfigurationChanged, which forwards rotation to the player only when this is true.
     */
    public boolean isVideoStarted;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        // Window features must be requested before setContentView, or Android throws; here the
        // title bar is removed and the window is made fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_liveordemanddetail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both server requests in initData use this id; a missing "article" extra leaves it null.
        articleid = getIntent().getStringExtra("article");
        toComment = getIntent().getBooleanExtra("to_comment", false);

        initView();

        initData();
    }

    @Override
    public void onBackPressed()
    {
        // Returns the player to portrait before the back press is handled further.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();

        // If the player is in window fullscreen, this leaves fullscreen and consumes the back
        // press, so the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) return;

        super.onBackPressed();
    }

    @Override
    public void onPause()
    {
        // Pauses the player currently shown, before the framework pause runs.
        videoPlayer.getCurrentPlayer().onVideoPause();

        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume()
    {
        // Resumes the current player with false passed through; isPaused is cleared only after
        // super so rotation handling restarts afterwards.
        videoPlayer.getCurrentPlayer().onVideoResume(false);

        super.onResume();
        isPaused = false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Balances the registration in onCreate, so no further events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        if (isVideoStarted)
        {
            videoPlayer.getCurrentPlayer().release();
        }

        // Drops the orientation listener created in initView.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Rotation reaches the player only while playback has started and the activity is not
        // paused.
        if (isVideoStarted && !isPaused)
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);

        // Landscape sets fullscreen and lets the window draw outside screen limits. Portrait
        // clears the no-limits flag; the fullscreen bit it removes from the attributes is set
        // again by the final setFlags call, so both orientations end fullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void openCommentEditor()
    {
        editLayout.openCommentInput();
    }


    /*数据初始化*/
    public void initData()
    {
        // Comment type "1" here matches the type given to the edit bar in showArticle.
        loadArticleDetail(articleid);
        loadCommentList("1", articleid);
    }

    /*组件初始化*/
    public void initView()
    {
        // The back icon is raised above the player so it stays clickable; the second
        // setOnClickListener on the same id further down replaces this close listener.
        back = (ImageView) $(R.id.back);
        back.bringToFront();
        back.setOnClickListener(new VideoDetailCloseClick(this));

        videoPlayer = $(R.id.detail_player);
        title = $(R.id.title);
        count = $(R.id.play_count);
        statefulLayout = $(R.id.statefullayout);
        articleTitle = $(R.id.live_title);
        time = $(R.id.time);
        bottomLayout = $(R.id.error_layout);
        comment_statefullayout = $(R.id.comment_statefullayout);
        tryagin = $(R.id.tryagin);
        editLayout = $(R.id.bottom_layout);
        commentList = $(R.id.comment_recycleview);
        content = $(R.id.tv_content);

        tryagin.setOnClickListener(new VideoDetailNoOpClick(this));
        $(R.id.back).setOnClickListener(new VideoDetailBackClick(this));

        // 初始化前隐藏编辑栏
        editLayout.setVisibility(View.GONE);

        // 初始化前隐藏标题、返回
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // The player's own title and back button stay hidden, and the activity's back icon is used
        // instead.
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // Sensor-driven rotation is disabled; fullscreen switching goes through the fullscreen
        // button listener set below.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);

        videoPlayer.getFullscreenButton().setOnClickListener(new VideoDetailFullscreenClick(this));

        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        adapter = new CommentAdapter(commentItems, this);
        commentList.setLayoutManager(manager);
        commentList.setAdapter(adapter);

    }

    /**
     * Generic findViewById wrapper whose cast is unchecked: a wrong target type fails with
     * ClassCastException at the assignment, and an id not in the layout yields null.
     */
    public <T extends View> T $(@IdRes int id)
    {
        return (T) super.findViewById(id);
    }

    public void showArticle(Article article)
    {
        title.setText(article.getTitle());
        // Example: a play count of 25 is shown as 播放25次.
        count.setText("播放" + article.getCount_play() + "次");
        // Live videos show the start date and minute, then "~", then the end time; every other
        // type shows its update time.
        if (article.getContent_type() == ArticleType.LIVEVIDEO)
        {
            time.setText(DateUtils.formatDateMinute(article.getExpiry_date_start())
                    + "~" + DateUtils.formatTime(article.getExpiry_date_end()));
        } else
        {
            time.setText(DateUtils.formatDateMinute(article.getUpdatetime()));
        }

        articleTitle.setText(article.getTitle());
        editLayout.bringToFront();

        // Seeds the counter that Manage later raises or lowers, together with its text.
        editLayout.likeNumber = article.getLikeNumber();
        editLayout.likeCountText.setText(article.getLikeNumber() + "");
        editLayout.commentCountText.setText(article.getCommentNumber() + "");
        content.setText(article.getContent());

        // 判断是否显示编辑栏
        if (!article.isAllow_collect() && !article.isAllow_comment()
                && !article.isAllow_like()
                && !article.isAllow_share())
        {
            // The bar is hidden only when like, comment, share and collect are all disallowed;
            // otherwise each control is shown or hidden by its own flag.
            editLayout.setVisibility(View.GONE);
        } else
        {
            editLayout.setVisibility(View.VISIBLE);
            if (article.isAllow_like())
            {
                editLayout.likeView.setVisibility(View.VISIBLE);
            } else
            {
                editLayout.likeView.setVisibility(View.GONE);
            }
            if (article.isAllow_comment())
            {
                editLayout.commentView.setVisibility(View.VISIBLE);
                editLayout.comment_txt.setVisibility(View.VISIBLE);
            } else
            {
                editLayout.commentView.setVisibility(View.GONE);
                editLayout.comment_txt.setVisibility(View.GONE);
            }
            if (article.isAllow_share())
            {
                editLayout.share.setVisibility(View.VISIBLE);
            } else
            {
                editLayout.share.setVisibility(View.GONE);
            }
            if (article.isAllow_collect())
            {
                editLayout.collection.setVisibility(View.VISIBLE);
            } else
            {
                editLayout.collection.setVisibility(View.GONE);
            }
        }
        editLayout.setType("1");

        String url;
        // The share link falls back to the article URL when the share URL is null or empty.
        if (TextUtils.isEmpty(article.getShare_url()))
        {
            url = article.getArticle_url();
        } else
        {
            url = article.getShare_url();
        }

        editLayout.url = url;
        editLayout.title = article.getTitle();
        editLayout.content = article.getContent();
        editLayout.setTargetid(article.getArticleid());

        // 初始化喜欢，收藏的状态
        if (article.isWhetherCollect())
        {
            // The collected and liked flags are kept in step with the icons, so later toggles in
            // Manage start from the server's state.
            editLayout.collected = true;
            editLayout.collection.setImageResource(R.mipmap.common_collect_select);
        } else
        {
            editLayout.collected = false;
            editLayout.collection.setImageResource(R.mipmap.common_collect);
        }

        if (article.isWhetherLike())
        {
            editLayout.liked = true;
            editLayout.likeIcon.setImageResource(R.mipmap.comon_like_select);
        } else
        {
            editLayout.liked = false;
            editLayout.likeIcon.setImageResource(R.mipmap.common_like);
        }

        // The article URL also serves as the media source for playback.
        String source1 = article.getArticle_url();

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // Enables touch gestures, turns off auto rotation and the landscape lock, picks fullscreen
        // mode from the video size without animation, shows the lock button in fullscreen, caches
        // while playing and routes callbacks to the detail listeners.
        builder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(source1)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new VideoDetailPlayerCallback(this))
                .setLockClickListener(new VideoDetailLockStateListener(this))
                .build(videoPlayer);


        // The comment editor is opened before playback is started.
        if (toComment)
            openCommentEditor();

        // A programmatic click on the start button begins playback as soon as the article is
        // shown.
        videoPlayer.getStartButton().performClick();
    }

    /**
     * 显示断网
     */
    public void showOffLine()
    {
        showOffLine(R.string.tip_network_error, R.mipmap.icon_no_network);
    }

    public void showOffLine(int error_view_network_error_message, int error_view_load_error_click_to_refresh)
    {
        // The null check covers calls made before initView has bound the layout; retry is handled
        // by a listener built with this activity.
        if (statefulLayout != null)
            statefulLayout.showError(error_view_network_error_message,
                    error_view_load_error_click_to_refresh, new VideoDetailRetryClick(this));
    }

    public void showContent()
    {
        if (statefulLayout != null)
            statefulLayout.showContent();
    }


    /*请求服务器数据——视频文章*/
    public void loadArticleDetail(String articleid)
    {
        JSONObject object = new JSONObject();
        try
        {
            // A failed put is only logged, and the request is still sent with whatever the object
            // holds.
            object.put("articleid", articleid);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.newsArticleDetails, object, new VideoDetailArticleListener(this));
    }

    /*视频详情请求评论列表*/
    public void loadCommentList(String type, String targetid)
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("type", type);
            object.put("targetid", targetid);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.getUserCommentList, object, new VideoDetailCommentListener(this));
    }

    /*接收评论成功事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentSuccessEvent event)
    {
        // Only shows a toast; the comment list is not reloaded here.
        Toast.makeText(this, "评论成功，等待审核", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentError(CommentFailEvent event)
    {
        // Nothing is shown for a null event or for an empty or null message.
        if (event != null)
        {
            String msg = event.getErrorMsg();
            if (!TextUtils.isEmpty(msg))
            {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*收到网络变化事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event)
    {
        mNetConnected = event.isConnected();
    }


    /*刷新评论列表*/
    public void refreshComments()
    {
        // An item count of exactly 1 shows the empty state; any other count, including 0, shows
        // the list.
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() == 1)
        {
            showCommentEmpty();
        } else
        {
            showCommentContent();
        }
    }

    public void showCommentContent()
    {
        if (comment_statefullayout != null)
            comment_statefullayout.showContent();
    }


    public void showCommentEmpty()
    {
        if (comment_statefullayout != null)
            comment_statefullayout.showEmpty(R.string.no_comment, R.mipmap.icon_comment_empty);
    }



    public void showCommentLoadError()
    {
        if (comment_statefullayout != null)
            comment_statefullayout.showError(R.string.tip_comment_load_failed,
                    R.mipmap.icon_comment_error, new VideoReloadListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent event)
    {
        // Actions are compared after lowercasing, so "LIKE" also matches; for example, likeNumber
        // 12 becomes 13 and the text shows 13. An unrecognised action changes nothing.
        if ("like".equals(event.getAction().toLowerCase()))
        {
            editLayout.likeIcon.setImageResource(R.mipmap.comon_like_select);
            editLayout.liked = true;
            editLayout.likeNumber++;
            editLayout.likeCountText.setText(editLayout.likeNumber + "");
            Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
        } else if ("unlike".equals(event.getAction().toLowerCase()))
        {
            editLayout.likeIcon.setImageResource(R.mipmap.common_like);
            editLayout.liked = false;
            editLayout.likeNumber--;
            editLayout.likeCountText.setText(editLayout.likeNumber + "");
            Toast.makeText(this, "取消点赞成功", Toast.LENGTH_SHORT).show();
        } else if ("collect".equals(event.getAction().toLowerCase()))
        {
            // Collect changes only the icon and the flag; no collection count is kept.
            editLayout.collection.setImageResource(R.mipmap.common_collect_select);
            editLayout.collected = true;
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        } else if ("uncollect".equals(event.getAction().toLowerCase()))
        {
            editLayout.collection.setImageResource(R.mipmap.common_collect);
            editLayout.collected = false;
            Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
        }
    }
}
