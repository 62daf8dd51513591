/*
 * Success callback that passes a loaded subscription article model to the attached article view.
 */
package app.channel.presenter;

import channel.view.ArticleSubscribeView;

import com.veldato.module.common.Model.SubArticleModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SubArticleConsumer2<T> implements Consumer<SubArticleModel> {
    public final SubArticlePresenter presenter;

    public SubArticleConsumer2(SubArticlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(SubArticleModel it) {
        ArticleSubscribeView view = this.presenter.getRootView();
        if (view != null) {
            // This check runs only when a view is attached; a null model then throws from the
            // Kotlin check instead of reaching showSubArticle.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            view.showSubArticle(it);
        }
    }
}
