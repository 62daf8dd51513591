package app.main.client.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.veldato.nanming.widget.ShareView;

/**
 * When the share sheet closes, puts the share grid back in place of the text-size seekbar, so the
 * next opening starts with the targets.
 */
public class OnPopupDismissListener implements PopupWindow.OnDismissListener {
    private final ShareView shareView;

    public OnPopupDismissListener(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, however the sheet is closed, so it always reopens on the share
        // grid.
        shareView.seekbar.setVisibility(View.GONE);
        shareView.contentlayout.setVisibility(View.VISIBLE);
    }
}
