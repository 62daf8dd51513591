/*
 * Receives the result of a delete request. A failure shows the returned message as a short toast;
 * success shows a confirmation toast and posts an ArticleDeleteEvent carrying the stored article
 * id.
 */
package app.article.adapter;

import android.widget.Toast;

import com.veldato.module.common.net.listener.DisposeDataListener;

import app.model.ArticleDeleteEvent;

//删除反馈事件
public class DeleteResultListener implements DisposeDataListener {
    public final CommentAdapter2 commentAdapter;
    public final String articleId;

    public DeleteResultListener(CommentAdapter2 commentAdapter, String articleId) {
        this.commentAdapter = commentAdapter;
        this.articleId = articleId;
    }

    @Override
    public void onFailure(String errorMassage) {
        Toast.makeText(commentAdapter.getContext(commentAdapter), errorMassage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        Toast.makeText(commentAdapter.getContext(commentAdapter), "删除成功", Toast.LENGTH_SHORT).show();
        // The event goes on the default EventBus, so any subscriber registered there learns which
        // article id was deleted.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ArticleDeleteEvent(articleId));
    }
}
