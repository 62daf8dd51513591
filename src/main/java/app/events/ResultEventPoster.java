/*
 * Converts share callbacks into ShareResultEvent posts on the default EventBus. Each event carries
 * a success flag and a localized message read from the application's string resources. A cancelled
 * share posts no event, so subscribers hear nothing in that case.
 */
package app.events;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.veldato.module.common.base.BaseApplication;
import com.veldato.nanming.R;

import app.model.ShareResultEvent;

import org.greenrobot.eventbus.EventBus;

public class ResultEventPoster implements IUiListener {

    @Override
    public void onError(UiError errorInfo) {
        EventBus.getDefault().post(new ShareResultEvent(false, BaseApplication.getInstance().getString(R.string.share_failed)));
    }

    @Override
    public void onComplete(Object o) {
        EventBus.getDefault().post(new ShareResultEvent(true, BaseApplication.getInstance().getString(R.string.share_completed)));
    }

    @Override
    public void onCancel() {

    }
}
