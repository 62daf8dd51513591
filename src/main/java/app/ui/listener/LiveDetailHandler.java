/*
 * Runs on the thread whose looper it was made on. For message 1 only, it has the live detail
 * activity refresh its comment list; other codes are ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.veldato.nanming.activity.LiveDetailActivity;

public class LiveDetailHandler extends Handler {
    private final LiveDetailActivity activity;
    public LiveDetailHandler(LiveDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.refreshCommentList();
        }

    }
}
