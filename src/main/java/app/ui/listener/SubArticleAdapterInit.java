/*
 * A Kotlin zero-argument function object that builds a new ArticleAdapter for the subscription
 * detail activity each time it is invoked.
 */
package app.ui.listener;

import app.article.adapter.ArticleAdapter;

import com.veldato.nanming.activity.SubDetailArticleActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubArticleAdapterInit extends Lambda<ArticleAdapter> implements Function0<ArticleAdapter> {
    private final SubDetailArticleActivity activity;

    @Override
    public final ArticleAdapter invoke() {
        return new ArticleAdapter(activity);
    }

    public SubArticleAdapterInit(SubDetailArticleActivity activity) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.activity = activity;
    }
}
