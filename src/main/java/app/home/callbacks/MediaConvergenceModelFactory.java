/*
 * Kotlin zero-argument function whose invoke() creates a new MediaChannelAdapter on the media
 * fragment's host context on each call; super(0) marks the Lambda base as taking no arguments.
 */
package app.home.callbacks;

import app.article.adapter.MediaChannelAdapter;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaConvergenceModelFactory extends Lambda<MediaChannelAdapter> implements Function0<MediaChannelAdapter> {
    private final MediaConvergenceFragment fragment;

    public MediaConvergenceModelFactory(MediaConvergenceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final MediaChannelAdapter invoke() {
        return new MediaChannelAdapter(fragment.getHostContext());
    }
}
