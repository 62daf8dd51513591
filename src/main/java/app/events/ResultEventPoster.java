package app.events;

import c.s.c.b_2;
import c.s.c.d_2;

import com.veldato.module.common.base.BaseApplication;
import com.veldato.nanming.R;

import common.event.ShareResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the outcome of a share into a ShareResultEvent on the default EventBus; a cancelled share
 * posts nothing.
 */
public class ResultEventPoster implements b_2 {

    @Override
    public void a(d_2 errorInfo) {
        // Failure posts false with the share_failed text; the error details in errorInfo are not
        // passed on.
        EventBus.getDefault().va(new ShareResultEvent(false, BaseApplication.getInstance().getString(R.string.share_failed)));
    }

    @Override
    public void f(Object o) {
        EventBus.getDefault().va(new ShareResultEvent(true, BaseApplication.getInstance().getString(R.string.share_completed)));
    }

    @Override
    public void onCancel() {

    }
}
