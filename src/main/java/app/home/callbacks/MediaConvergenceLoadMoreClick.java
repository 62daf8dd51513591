/*
 * Asks the media convergence fragment's presenter to load the subscribed channels when the
 * attached view is clicked.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class MediaConvergenceLoadMoreClick implements View.OnClickListener {
  public final MediaConvergenceFragment fragment;

  @Override
  public final void onClick(View view) {
    // The presenter is fetched from the fragment on every click rather than stored here.
    this.fragment.getMPresenter().loadSubscribedChannels();
  }

  public MediaConvergenceLoadMoreClick(MediaConvergenceFragment fragment) {
    this.fragment = fragment;
  }
}
