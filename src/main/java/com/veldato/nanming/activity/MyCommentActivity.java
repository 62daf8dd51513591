/*
 * Shows a paged list of comments from the getMyComment endpoint in a RecyclerView inside a
 * SmartRefreshLayout, which drives refresh and load-more. Each page is requested with pageNo and
 * pageSize, and MyCommentCallback receives the response for this activity. commentList is the list
 * the adapter was built with, so every change reaches the screen by editing that list and then
 * notifying the adapter. Between onCreate and onDestroy the activity is subscribed to the default
 * EventBus, and it updates rows on the main thread when like, collect or delete events arrive. The
 * static accessors let the listener and callback classes read and replace this state.
 */
package com.veldato.nanming.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import app.model.ActionEvent;
import app.model.ArticleDeleteEvent;
import app.article.adapter.CommentAdapter2;
import app.ui.listener.CommentLoadMoreListener;
import app.ui.listener.CommentRefreshListener;
import app.ui.listener.MyCommentCallback;

import com.veldato.module.common.Model.CommentBean;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MyCommentItem;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.request.RequestParams;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommentActivity extends BaseActivity {
    /**
     * This is the list passed to CommentAdapter2 in initView, so edits here show on screen after a
     * notify call.
     */
    public List<CommentBean> commentList = new ArrayList<>();
    public RecyclerView recyclerView;
    public CommentAdapter2 adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Starts as an empty MyCommentItem; loadMore asks it whether the last page was reached, and
     * setCommentItem swaps in a new one.
     */
    public MyCommentItem commentItem = new MyCommentItem();
    public int pageSize = 10;
    /**
     * Pages are 1-based. refresh resets the page to 1 and each loadMore adds 1 before requesting,
     * so after a refresh and two load-mores, page 3 with size 10 is requested.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already exists.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to the destroyed activity and stop
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // refreshLayout is assigned in initView, which must run before this. autoRefresh shows the
        // header and fires the refresh listener set on the layout.
        refreshLayout.autoRefresh();
        if (Constant.isConfiguration && Constant.config != null) {
            setHeadBg(Constant.frame.getTop_bg_url(), (RelativeLayout) $(R.id.TitleLayout));
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CommentLoadMoreListener(this));
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) $(R.id.recycleView);
        setTitle("我的评论");
        refreshLayout=(SmartRefreshLayout)$(R.id.refreshLayout);
        // Fills the inherited statefulLayout field from the layout.
        statefulLayout=(StatefulLayout)$(R.id.statefullayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentAdapter2(commentList, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Numbers are sent as strings, so pageNo 2 and pageSize 10 become "2" and "10".
     */
    public void requestMyComments(int pageNo, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        RequestUtils.getRequest(RequestUrl.getMyComment, params, new MyCommentCallback(this));
    }

    public void refresh() {
        // Old rows are cleared and the adapter is notified before the first page is requested, so
        // new results are not appended to stale rows.
        commentList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        requestMyComments(pageNum, pageSize);
        refreshLayout.finishRefresh();
    }

    public void loadMore() {
        // On the last page no request is sent and pageNum stays the same; only the load-more
        // indicator is closed.
        if (commentItem.isIsLastPage()) {
            refreshLayout.finishLoadMore();
        } else {
            pageNum++;
            requestMyComments(pageNum, pageSize);
            refreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ActionEvent event) {
        String id = event.getId();
        int pos = -1;
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).getNewsArticleVo().getArticleid().equals(id)) {
                pos = i;
                break;
            }
        }
        // only update when the article is one of the listed comments
        if (pos >= 0) {
            // Actions are compared in lower case, so "Like" and "LIKE" both count; any other
            // action leaves the row unchanged.
            if ("like".equals(event.getAction().toLowerCase())) {
                commentList.get(pos).getNewsArticleVo().setWhetherLike(true);
                // The like count moves by one along with the flag: 5 becomes 6 here and goes back
                // to 5 on unlike.
                commentList.get(pos).getNewsArticleVo().setLikeNumber(commentList.get(pos).getNewsArticleVo().getLikeNumber() + 1);
            } else if ("unlike".equals(event.getAction().toLowerCase())) {
                commentList.get(pos).getNewsArticleVo().setWhetherLike(false);
                commentList.get(pos).getNewsArticleVo().setLikeNumber(commentList.get(pos).getNewsArticleVo().getLikeNumber() - 1);
            } else if ("collect".equals(event.getAction().toLowerCase())) {
                commentList.get(pos).getNewsArticleVo().setWhetherCollect(true);
            } else if ("uncollect".equals(event.getAction().toLowerCase())) {
                commentList.get(pos).getNewsArticleVo().setWhetherCollect(false);
            }
        }
        adapter.setCommentList(commentList);
        adapter.notifyDataSetChanged();
        // When no rows are left, the empty view with the no-comment text and icon replaces the
        // list.
        if (adapter.getItemCount() == 0) {
            showEmpty(R.string.no_comment, R.mipmap.icon_no_comment);
        }else{
            showContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Manage(ArticleDeleteEvent event) {
        for (CommentBean item : commentList) {
            if (event.getId().equals(item.getCommentid())) {
                commentList.remove(item);
                // Leaving the for-each loop right after the removal keeps its iterator from
                // advancing over a changed list, which would throw
                // ConcurrentModificationException.
                break;
            }
        }
        adapter.setCommentList(commentList);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            showEmpty(R.string.no_comment, R.mipmap.icon_no_comment);
        }else{
            showContent();
        }
    }

    // Accessors used by the listener and callback classes
    public static MyCommentItem getCommentItem(MyCommentActivity activity) {
        return activity.commentItem;
    }

    public static List<CommentBean> getCommentList(MyCommentActivity activity) {
        return activity.commentList;
    }

    public static CommentAdapter2 getAdapter(MyCommentActivity activity) {
        return activity.adapter;
    }

    /**
     * Exposes the inherited mNetConnected flag.
     */
    public static boolean isNetConnected(MyCommentActivity activity) {
        return activity.mNetConnected;
    }

    public static MyCommentItem setCommentItem(MyCommentActivity activity, MyCommentItem commentItem) {
        // Returns the value just stored so a caller can use it in the same expression.
        activity.commentItem = commentItem;
        return commentItem;
    }
}
