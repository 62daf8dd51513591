/*
 * Click handler that reloads the recommend subscribe screen by calling the activity's initData on
 * every click.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.RecommendSubscribeActivity;

public final class RecommendRefreshClickListener implements View.OnClickListener {
  public final RecommendSubscribeActivity activity;

  @Override
  public final void onClick(View it) {
    this.activity.initData();
  }

  public RecommendRefreshClickListener(RecommendSubscribeActivity activity) {
    this.activity = activity;
  }
}
