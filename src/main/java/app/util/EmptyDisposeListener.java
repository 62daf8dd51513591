/*
 * Listener for requests whose outcome is not needed: both the success and the failure callback do
 * nothing.
 */
package app.util;

import com.veldato.module.common.net.listener.DisposeDataListener;

/**
 * @des 空的数据接口监听者
 */
public final class EmptyDisposeListener implements DisposeDataListener {

    @Override
    public void onSuccess(String responseDate) {
    }

    @Override
    public void onFailure(String failMsg) {
    }

}
