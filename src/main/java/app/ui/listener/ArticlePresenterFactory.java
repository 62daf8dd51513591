/*
 * A no-argument function object whose invoke builds a new SubArticlePresenter on each call;
 * callers can use the shared INSTANCE.
 */
package app.ui.listener;

import app.channel.presenter.SubArticlePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticlePresenterFactory extends Lambda<SubArticlePresenter> implements Function0<SubArticlePresenter> {
    public static final ArticlePresenterFactory INSTANCE = new ArticlePresenterFactory();

    @Override
    public final SubArticlePresenter invoke() {
        return new SubArticlePresenter();
    }

    /**
     * The arity 0 matches Function0.
     */
    public ArticlePresenterFactory() {
        super(0);
    }
}
