/*
 * Click handler whose only action is finish() on the small video activity. Both the class and
 * onClick are final, so neither can be overridden.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.HeadLineSmallVideo;

public final class SmallVideoCloseListener implements View.OnClickListener {
    public SmallVideoCloseListener(HeadLineSmallVideo smallVideo) {
        this.smallVideo = smallVideo;
    }

    @Override
    public final void onClick(View view) {
        this.smallVideo.finish();
    }
    private final HeadLineSmallVideo smallVideo;
}
