/*
 * Calls reloadData on the media convergence fragment whenever the attached view is clicked,
 * leaving the reload work to the fragment.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class MediaConvergenceRefreshClick implements View.OnClickListener {
  public final MediaConvergenceFragment fragment;

  @Override
  public final void onClick(View view) {
    // The click view itself is ignored; the fragment decides what gets reloaded.
    this.fragment.reloadData();
  }

  public MediaConvergenceRefreshClick(MediaConvergenceFragment fragment) {
    this.fragment = fragment;
  }
}
