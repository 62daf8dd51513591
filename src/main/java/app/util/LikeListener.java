/*
 * Callback for the like request. On success it posts an ActionEvent on the default EventBus with
 * the stored type, the action "like" and the target id. Failures are ignored.
 */
package app.util;

import app.model.ActionEvent;

import com.veldato.module.common.net.listener.DisposeDataListener;

/**
 * 点赞数据接口监听者，对结果进行通知
 */
public final class LikeListener implements DisposeDataListener {
    public final String type;
    public final String targetId;

    public LikeListener(String type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(String responseDate) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(type, "like", targetId));
    }

    @Override
    public void onFailure(String failMsg) {
    }

}
