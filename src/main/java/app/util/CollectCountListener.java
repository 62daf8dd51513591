/*
 * Callback for the count version of the collect request. On success it posts a CollectCountEvent
 * on the default EventBus with the stored type, the action "collect" and the target id. Failures
 * are ignored.
 */
package app.util;

import app.model.CollectCountEvent;

import com.veldato.module.common.net.listener.DisposeDataListener;

/**
 * 收藏数数据接口监听者，对结果进行通知
 */
public final class CollectCountListener implements DisposeDataListener {
    public final String type;
    public final String targetId;

    public CollectCountListener(String type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(String responseDate) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectCountEvent(type, "collect", targetId));
    }

    @Override
    public void onFailure(String failMsg) {
    }

}
