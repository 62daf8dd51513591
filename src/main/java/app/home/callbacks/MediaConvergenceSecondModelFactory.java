/*
 * Same shape as MediaConvergenceModelFactory but builds an ArticleAdapter. Each invoke()
 * constructs a fresh one from the fragment's getHostContext(), so the fragment must be able to
 * supply a context at call time.
 */
package app.home.callbacks;

import app.article.adapter.ArticleAdapter;

import com.veldato.nanming.fragment.MediaConvergenceFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaConvergenceSecondModelFactory extends Lambda<ArticleAdapter> implements Function0<ArticleAdapter> {
    private final MediaConvergenceFragment fragment;

    public MediaConvergenceSecondModelFactory(MediaConvergenceFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ArticleAdapter invoke() {
        return new ArticleAdapter(fragment.getHostContext());
    }
}
