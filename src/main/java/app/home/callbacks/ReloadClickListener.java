/*
 * Click listener that asks the media channel fragment's presenter to load the subscriptions again.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes straight to the presenter and does not reset paging or the article list.
        fragment.getMPresenter().loadSubscriptions();
    }

    public ReloadClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
