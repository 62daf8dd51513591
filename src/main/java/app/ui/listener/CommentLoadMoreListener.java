package app.ui.listener;

import c.o.a.b.a.h_2;
import c.o.a.b.g.a_2;

import com.veldato.nanming.activity.MyCommentActivity;

/**
 * Load-more callback that forwards to the activity's loadMore.
 */
public class CommentLoadMoreListener implements a_2 {
    public final MyCommentActivity activity;

    public CommentLoadMoreListener(MyCommentActivity activity){
        this.activity = activity;
    }
    @Override
    public void b(h_2 refreshLayout) {
        activity.loadMore();
    }
}
