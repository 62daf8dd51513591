package app.ui.listener;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.HeadLinePostActivity;

import java.util.Arrays;

/**
 * Playback callback that manages orientation and fullscreen for the headline video.
 */
public final class HeadLinePlaybackCallback extends GSYSampleCallBack {
  public final HeadLinePostActivity activity;

  @Override
  public void m(String url, Object... objects) {
    // Copies the varargs before calling super, so super gets the same values in a new array.
    super.m(url, Arrays.copyOf(objects, objects.length));
    // Rotation is turned on and the fullscreen flag is set after the super call for this event.
    HeadLinePostActivity.orientationUtilsOf(this.activity).setEnable(true);
    HeadLinePostActivity.setFullScreen(this.activity, true);
  }

  @Override
  public void j(String url, Object... objects) {
    super.j(url, Arrays.copyOf(objects, objects.length));
    // This event returns the orientation helper to portrait after the super call.
    HeadLinePostActivity.orientationUtilsOf(this.activity).backToProtVideo();
  }

  @Override
  public void h(String url, Object... objects) {
    super.h(url, Arrays.copyOf(objects, objects.length));
  }

  public HeadLinePlaybackCallback(HeadLinePostActivity activity) {
    this.activity = activity;
  }
}
