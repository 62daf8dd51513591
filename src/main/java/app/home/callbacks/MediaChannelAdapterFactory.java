/*
 * Lazily supplies the article list adapter for a media channel fragment, built from its host
 * context.
 */
package app.home.callbacks;

import app.article.adapter.ArticleAdapter;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MediaChannelAdapterFactory extends Lambda<ArticleAdapter> implements Function0<ArticleAdapter> {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final ArticleAdapter invoke() {
        // A new adapter on every call; the caller decides whether to keep it.
        return new ArticleAdapter(fragment.getHostContext());
    }

    public MediaChannelAdapterFactory(MediaConvergenceChannelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
