/*
 * A click handler that asks the fragment's presenter to load subscriptions again on every tap,
 * whatever view was clicked.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

public final class RefreshClickListener implements View.OnClickListener {
    public final MediaConvergenceFragment fragment;

    public RefreshClickListener(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getMPresenter().loadSubscriptions();
    }
}
