/*
 * Requests subscribed articles from the media convergence presenter when the attached view is
 * clicked, using all the user's subscription ids.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class MediaConvergenceTabClick implements View.OnClickListener {
  public MediaConvergenceTabClick(MediaConvergenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Page 1 is passed every time, and the fragment computes the subscription ids at click time.
    this.fragment.getMPresenter().subscribeArticles(1, this.fragment.getUserAllSubIds());
  }

  public final MediaConvergenceFragment fragment;
}
