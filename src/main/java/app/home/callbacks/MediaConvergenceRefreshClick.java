package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

/**
 * Same action as the search click: a full reload of the fragment's data.
 */
public final class MediaConvergenceRefreshClick implements View.OnClickListener {
  public final MediaConvergenceFragment this$0;

  @Override
  public final void onClick(View view) {
    this.this$0.reloadData();
  }

  public MediaConvergenceRefreshClick(MediaConvergenceFragment fragment) {
    this.this$0 = fragment;
  }
}
