package app.main.client.widget;

import app.model.FontSettings;

import com.veldato.module.common.widget.CustomSeekbar;
import com.veldato.nanming.widget.ShareView;

import org.greenrobot.eventbus.EventBus;

/**
 * Text-size seekbar of the share sheet: position 0 to 3 is posted as font size "1" to "4" (the
 * article screen applies and stores it), then the sheet closes.
 */
public class OnSeekBarTouchListener implements CustomSeekbar.ResponseOnTouch {
    private final ShareView shareView;

    public OnSeekBarTouchListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onTouchResponse(int volume) {
        FontSettings settings = new FontSettings();
        // Stored sizes are 1-based text: position 2 becomes "3", matching the "1".."4" that
        // getFont returns.
        settings.setFont(String.valueOf(volume + 1));
        EventBus.getDefault().post(settings);
        // The sheet closes right after the post; the new size is applied by the subscriber.
        shareView.dismiss();
    }
}
