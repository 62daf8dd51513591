/*
 * Runnable whose run() is empty, so executing it does nothing. It differs from
 * ServiceDetailIdleTask only by class name.
 */
package app.ui.listener;

import com.veldato.nanming.activity.ConveniceServiceDetailActivity;

public class ServiceDetailTask implements Runnable {
    private final ConveniceServiceDetailActivity conveniceServiceDetailActivity;

    public ServiceDetailTask(ConveniceServiceDetailActivity conveniceServiceDetailActivity) {
        this.conveniceServiceDetailActivity = conveniceServiceDetailActivity;
    }

    @Override
    public void run() {
    }
}
