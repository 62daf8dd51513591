/*
 * Loads one page of articles for a single subscription. The id is wrapped in a one-element list
 * for loadSubArticleDetail; success goes to SubArticleConsumer2, and failure goes to
 * SubArticleErrorConsumer, which shows the load-error state.
 */
package app.channel.presenter;

import channel.model.SubscribeRemoteSource;
import channel.view.ArticleSubscribeView;
import channel.view.ChannelStateView;
import app.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubArticlePresenter extends BasePresenter<ArticleSubscribeView> implements ChannelStateView {
    /**
     * SubscribeRemoteSource is created by MediaModelFactory on the first getModel call and then
     * reused.
     */
    public final Lazy modelLazy = LazyKt.lazy(MediaModelFactory.INSTANCE);

    public final SubscribeRemoteSource getModel() {
        Lazy lazy = this.modelLazy;
        return (SubscribeRemoteSource) lazy.getValue();
    }

    public void loadSubArticle(String subscriptionid, int pageNo) {
        // A null subscriptionid throws here, before any request is made.
        Intrinsics.checkParameterIsNotNull(subscriptionid, "subscriptionid");
        Disposable disposable = getModel().loadSubArticleDetail(pageNo, CollectionsKt.listOf(subscriptionid)).subscribe(new SubArticleConsumer2(this), new SubArticleErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }
}
