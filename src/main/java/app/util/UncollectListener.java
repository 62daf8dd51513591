/*
 * Callback for the uncollect request. On success it posts an ActionEvent on the default EventBus
 * with the stored type, the action "uncollect" and the target id. Failures post nothing.
 */
package app.util;

import app.model.ActionEvent;

import com.veldato.module.common.net.listener.DisposeDataListener;

/**
 * 取消收藏数据接口监听者，对结果进行通知
 */
public final class UncollectListener implements DisposeDataListener {
    public final String type;
    public final String targetId;

    public UncollectListener(String type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(String responseDate) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(type, "uncollect", targetId));
    }

    @Override
    public void onFailure(String failMsg) {
    }

}
