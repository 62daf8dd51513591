/*
 * Lazily supplies the top channel strip adapter for a media channel fragment, built from its host
 * context.
 */
package app.home.callbacks;

import app.article.adapter.MediaChannelAdapter;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TopChannelAdapterFactory extends Lambda<MediaChannelAdapter> implements Function0<MediaChannelAdapter> {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final MediaChannelAdapter invoke() {
        // Each call builds a new adapter.
        return new MediaChannelAdapter(fragment.getHostContext());
    }

    public TopChannelAdapterFactory(MediaConvergenceChannelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
