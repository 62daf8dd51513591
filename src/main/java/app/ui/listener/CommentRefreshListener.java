/*
 * Passes the refresh layout's pull-to-refresh gesture to MyCommentActivity.refresh; the
 * RefreshLayout argument is not used here.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.veldato.nanming.activity.MyCommentActivity;

public class CommentRefreshListener implements OnRefreshListener {
    public final MyCommentActivity activity;

    public CommentRefreshListener(MyCommentActivity activity){
       this.activity = activity;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.refresh();
    }
}
