/*
 * GSYVideoPlayer callback for the headline video that keeps the activity's OrientationUtils in
 * step with playback. Rotation handling is enabled and the activity's fullscreen flag is set once
 * the video is prepared. Leaving fullscreen returns to portrait through backToProtVideo. Every
 * override first passes a copy of its varargs to the base class.
 */
package app.ui.listener;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.veldato.nanming.activity.HeadLinePostActivity;

import java.util.Arrays;

public final class HeadLinePlaybackCallback extends GSYSampleCallBack {
  public final HeadLinePostActivity activity;

  @Override
  public void onPrepared(String url, Object... objects) {
    super.onPrepared(url, Arrays.copyOf(objects, objects.length));
    HeadLinePostActivity.orientationUtilsOf(this.activity).setEnable(true);
    HeadLinePostActivity.setFullScreen(this.activity, true);
  }

  @Override
  public void onQuitFullscreen(String url, Object... objects) {
    super.onQuitFullscreen(url, Arrays.copyOf(objects, objects.length));
    HeadLinePostActivity.orientationUtilsOf(this.activity).backToProtVideo();
  }

  @Override
  public void onAutoComplete(String url, Object... objects) {
    // On completion, only the base class behaviour runs.
    super.onAutoComplete(url, Arrays.copyOf(objects, objects.length));
  }

  public HeadLinePlaybackCallback(HeadLinePostActivity activity) {
    this.activity = activity;
  }
}
