/*
 * Requests headline videos for a channel and user, and routes the result to the media list view.
 * HeadlineConsumer plays a returned video string, and HeadlineErrorConsumer shows the empty-video
 * state.
 */
package app.channel.presenter;

import channel.model.HeadlineVideoRepository;
import channel.view.ChannelSubscribeView;
import channel.view.MediaListView;
import app.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HeadlinePostPresenter extends BasePresenter<MediaListView> implements ChannelSubscribeView {
    /**
     * The repository is built by HeadlinePostModelFactory on the first getModel call and reused
     * afterwards.
     */
    public final Lazy modelLazy = LazyKt.lazy(HeadlinePostModelFactory.INSTANCE);

    public final HeadlineVideoRepository getModel() {
        Lazy lazy = this.modelLazy;
        return (HeadlineVideoRepository) lazy.getValue();
    }

    public void postHeadline(String channelId, String userId, int page, String count) {
        getRootView().showLoading();
        Disposable disposable = getModel().loadHeadlineVideos(channelId, userId, page, count).subscribe(new HeadlineConsumer(this), new HeadlineErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        // The subscription is handed to BasePresenter's addDisposable rather than dropped.
        addDisposable(disposable);
    }
}
