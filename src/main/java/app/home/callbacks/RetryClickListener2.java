/*
 * A click handler that calls the fragment's reloadData on every tap and ignores which view was
 * clicked.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class RetryClickListener2 implements View.OnClickListener {
    public final MediaConvergenceFragment fragment;

    public RetryClickListener2(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.reloadData();
    }
}
