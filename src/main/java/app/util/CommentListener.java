package app.util;

import app.model.CommentFailEvent;
import app.model.CommentSuccessEvent;

import com.veldato.module.common.net.listener.DisposeDataListener;

/**
 * 评论数据接口监听者，对结果进行通知
 */
public final class CommentListener implements DisposeDataListener {

    /**
     * Turns the comment request result into a success or failure event posted through org.greenrobot.eventbus.EventBus.
     */
    @Override
    public void onSuccess(String responseDate) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommentSuccessEvent());
    }

    @Override
    public void onFailure(String failMsg) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommentFailEvent(failMsg));
    }

}
