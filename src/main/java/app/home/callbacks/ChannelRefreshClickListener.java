/*
 * Click listener that asks the media channel fragment to reload.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

public final class ChannelRefreshClickListener implements View.OnClickListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void onClick(View it) {
        // Delegates everything to reload; the clicked view is ignored.
        fragment.reload();
    }

    public ChannelRefreshClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
