/*
 * Click handler that hands the whole refresh to the fragment, unlike ChannelRetryClickListener,
 * which calls into the presenter directly.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

/**
 * Reloads the whole channel fragment through its reload().
 */
public final class ChannelRefreshClickListener2 implements View.OnClickListener {
    private final MediaConvergenceChannelFragment fragment;

    public ChannelRefreshClickListener2(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.reload();
    }
}
