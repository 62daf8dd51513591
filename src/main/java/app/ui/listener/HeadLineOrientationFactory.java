/*
 * Zero-argument lambda that builds an OrientationUtils bound to the activity and its videoplay
 * player. The player is looked up with findViewById only when invoke runs. It must therefore be
 * invoked after the layout containing R.id.videoplay has been set, or the player passed in is
 * null.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import com.veldato.nanming.activity.HeadLinePostActivity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeadLineOrientationFactory extends Lambda<OrientationUtils> implements Function0<OrientationUtils> {
  public final HeadLinePostActivity activity;

  @Override
  public final OrientationUtils invoke() {
    return new OrientationUtils(this.activity, (StandardGSYVideoPlayer)this.activity.findViewById(R.id.videoplay));
  }

  public HeadLineOrientationFactory(HeadLinePostActivity activity) {
    super(0);
    this.activity = activity;
  }
}
