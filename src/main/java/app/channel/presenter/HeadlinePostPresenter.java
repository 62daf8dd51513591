package app.channel.presenter;

import channel.model.HeadlineVideoRepository;
import channel.view.ChannelSubscribeView;
import channel.view.MediaListView;
import app.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Presenter that loads the headline video list for a channel, one page at a time.
 */
public final class HeadlinePostPresenter extends BasePresenter<MediaListView> implements ChannelSubscribeView {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HeadlinePostPresenter.class), "model", "getModel()Lcom/veldato/nanming/mvp/model/HeadLinePostModel;"))};
    public final Lazy modelLazy = LazyKt.lazy(HeadlinePostModelFactory.INSTANCE);

    public final HeadlineVideoRepository getModel() {
        Lazy lazy = this.modelLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (HeadlineVideoRepository) lazy.getValue();
    }

    public void postHeadline(String channelId, String userId, int page, String count) {
        // The loading state is shown before the request and is ended only by the view callbacks.
        getRootView().showLoading();
        // Arguments are passed straight through; page and count are not checked here.
        Disposable disposable = getModel().loadHeadlineVideos(channelId, userId, page, count).subscribe(new HeadlineConsumer(this), new HeadlineErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }
}
