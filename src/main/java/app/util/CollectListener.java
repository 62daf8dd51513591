/*
 * Callback for the collect request. On success it posts an ActionEvent on the default EventBus
 * with the stored type, the action "collect" and the target id. Failures post nothing.
 */
package app.util;

import app.model.ActionEvent;

import com.veldato.module.common.net.listener.DisposeDataListener;

/**
 * 收藏数据接口监听者，对结果进行通知
 */
public final class CollectListener implements DisposeDataListener {
    public final String type;
    public final String targetId;

    public CollectListener(String type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(String responseDate) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent(type, "collect", targetId));
    }

    @Override
    public void onFailure(String failMsg) {
    }

}
