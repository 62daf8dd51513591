/*
 * Runnable with an empty run(), so posting or scheduling it has no effect. It keeps a reference to
 * the service detail activity while the task itself is held.
 */
package app.ui.listener;

import com.veldato.nanming.activity.ConveniceServiceDetailActivity;

public class ServiceDetailIdleTask implements Runnable {
    private final ConveniceServiceDetailActivity conveniceServiceDetailActivity;

    public ServiceDetailIdleTask(ConveniceServiceDetailActivity conveniceServiceDetailActivity) {
        this.conveniceServiceDetailActivity = conveniceServiceDetailActivity;
    }

    @Override
    public void run() {
    }
}
