/*
 * Passes the refresh layout's load-more gesture to MyCommentActivity.loadMore; the RefreshLayout
 * argument is not used here.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.veldato.nanming.activity.MyCommentActivity;

public class CommentLoadMoreListener implements OnLoadMoreListener {
    public final MyCommentActivity activity;

    public CommentLoadMoreListener(MyCommentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadMore();
    }
}
