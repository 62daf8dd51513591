/*
 * Calls reloadData on the media convergence fragment when the attached view is clicked; no search
 * query is read or passed.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class MediaConvergenceSearchClick implements View.OnClickListener {
  public final MediaConvergenceFragment fragment;

  @Override
  public final void onClick(View view) {
    // The clicked view is not inspected, so any view with this listener behaves the same.
    this.fragment.reloadData();
  }

  public MediaConvergenceSearchClick(MediaConvergenceFragment fragment) {
    this.fragment = fragment;
  }
}
