/*
 * Click handler for the headline video. It asks the activity's OrientationUtils to rotate, then
 * opens the videoplay player in window fullscreen with both flags set. Rotation is triggered first
 * so that it is already under way when the player switches to fullscreen.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.R;
import com.veldato.nanming.activity.HeadLinePostActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class HeadLinePlayerClickListener implements View.OnClickListener {
  public final HeadLinePostActivity activity;

  @Override
  public final void onClick(View view) {
    HeadLinePostActivity.orientationUtilsOf(this.activity).resolveByClick();
    ((StandardGSYVideoPlayer)this.activity.findViewById(R.id.videoplay)).startWindowFullscreen(this.activity, true, true);
  }

  public HeadLinePlayerClickListener(HeadLinePostActivity activity) {
    this.activity = activity;
  }
}
