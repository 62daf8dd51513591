/*
 * Requests subscribed articles from the media convergence presenter when clicked, asking for page
 * 1 with all of the user's subscription ids.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class MediaConvergenceTabClickAlt implements View.OnClickListener {
  public MediaConvergenceTabClickAlt(MediaConvergenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // The ids come from the fragment at click time, so any subscription changes made before the
    // click are included.
    this.fragment.getMPresenter().subscribeArticles(1, this.fragment.getUserAllSubIds());
  }

  public final MediaConvergenceFragment fragment;
}
