/*
 * Retry click listener that reloads the media channel fragment.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void onClick(View it) {
        // Same action as the channel refresh listener: the fragment's reload.
        fragment.reload();
    }

    public RetryClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
