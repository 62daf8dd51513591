/*
 * Click handler that requests the channel list again through the fragment presenter's
 * loadMediaChannels(), leaving article loading to the other listeners.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

public final class ChannelRetryClickListener implements View.OnClickListener {
    private final MediaConvergenceChannelFragment fragment;

    public ChannelRetryClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.getMPresenter().loadMediaChannels();
    }
}
