package app.ui.listener;

import c.o.a.b.a.h_2;
import c.o.a.b.g.c_2;

import com.veldato.nanming.activity.MyCommentActivity;

/**
 * Pull-to-refresh callback that forwards to the activity's refresh.
 */
public class CommentRefreshListener implements c_2 {
    public final MyCommentActivity activity;

    public CommentRefreshListener(MyCommentActivity activity){
       this.activity = activity;
    }
    @Override
    public void a(h_2 refreshLayout) {
        activity.refresh();
    }
}
