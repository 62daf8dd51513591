package app.channel.presenter;

import channel.view.ArticleSubscribeView;

import io.reactivex.functions.Consumer;

/**
 * Error callback that shows the view's load-error state instead of an error message; the throwable
 * is not used.
 */
public final class SubArticleErrorConsumer<T> implements Consumer<Throwable> {
    public final SubArticlePresenter presenter;

    public SubArticleErrorConsumer(SubArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        ArticleSubscribeView view = this.presenter.getRootView();
        if (view != null) {
            view.showLoadError();
        }
    }
}
