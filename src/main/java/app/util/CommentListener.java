package app.util;

import app.event.CommentFailEvent;
import app.event.CommentSuccessEvent;

import com.veldato.module.common.net.listener.DisposeDataListener;

/**
 * 评论数据接口监听者，对结果进行通知
 */
public final class CommentListener implements DisposeDataListener {

    /**
     * Turns the comment request result into a success or failure event posted through m.a.a.e_2.
     */
    @Override
    public void onSuccess(String responseDate) {
        m.a.a.e_2.getDefault().va(new CommentSuccessEvent());
    }

    @Override
    public void onFailure(String failMsg) {
        m.a.a.e_2.getDefault().va(new CommentFailEvent(failMsg));
    }

}
