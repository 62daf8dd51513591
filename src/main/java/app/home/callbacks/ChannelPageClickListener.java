/*
 * Click handler that calls loadSubArticle on the channel fragment's presenter with 1 and the
 * fragment's getUserAllSubIds(), the same call ChannelPageReloadClickListener makes.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

public final class ChannelPageClickListener implements View.OnClickListener {
    private final MediaConvergenceChannelFragment fragment;

    public ChannelPageClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.getMPresenter().loadSubArticle(1, fragment.getUserAllSubIds());
    }
}
