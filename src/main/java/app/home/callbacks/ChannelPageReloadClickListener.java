/*
 * Click handler that repeats ChannelPageClickListener's call: the presenter's loadSubArticle with
 * 1 and every id from the fragment's getUserAllSubIds().
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

public final class ChannelPageReloadClickListener implements View.OnClickListener {
    private final MediaConvergenceChannelFragment fragment;

    public ChannelPageReloadClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.getMPresenter().loadSubArticle(1, fragment.getUserAllSubIds());
    }
}
