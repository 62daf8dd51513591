package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

/**
 * Asks for the subscribed articles from page 1, filtered by the user's subscription ids.
 */
public final class MediaConvergenceTabClick implements View.OnClickListener {
  public MediaConvergenceTabClick(MediaConvergenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    MediaConvergenceFragment.getPresenter(this.fragment).subscribeArticles(1, MediaConvergenceFragment.getUserSubIds(this.fragment));
  }

  public final MediaConvergenceFragment fragment;
}
