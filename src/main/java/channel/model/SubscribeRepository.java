/*
 * Repository offering the same calls, bodies and transformers as SubscribeRemoteSource for
 * subscriptions, the sub list, subscription articles, subscribed channels and subscribing. It has
 * no unsubscribe or article-detail call. Each method only builds and returns an Observable and
 * subscribes to nothing itself.
 */
package channel.model;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.Model.requestbody.SubscribeIdBody;
import com.veldato.module.common.Model.requestbody.UserSubArticleBody;
import com.veldato.module.common.net.mvpnet.RetrofitManager;
import com.veldato.module.common.net.mvpnet.transformer.CommonTransformer;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubscribeRepository {
    /**
     * Same subscriptions endpoint and result type as SubscribeRemoteSource.loadSubscriptions.
     */
    public Observable<List<SubListBean>> loadSubscriptions() {
        Observable observable = RetrofitManager.INSTANCE.getService().getSubscriptions().compose(new CommonTransformer<List<SubListBean>>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…mer<List<SubListBean>>())");
        return observable;
    }

    /**
     * Sub list endpoint, distinct from loadSubscriptions but with the same element type.
     */
    public Observable<List<SubListBean>> loadSubList() {
        Observable observable = RetrofitManager.INSTANCE.getService().getSubList().compose(new CommonTransformer<List<SubListBean>>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…ableList<SubListBean>>())");
        return observable;
    }

    /**
     * The request body keeps the default page size; only pageNo and the id list vary.
     */
    public Observable<SubArticleModel> loadSubArticles(int pageNo, List<String> it) {
        // Throws before building the body if the id list is null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        Observable observable = RetrofitManager.INSTANCE.getService().getSubArticles(new UserSubArticleBody(pageNo, it)).compose(new CommonTransformer<SubArticleModel>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…ormer<SubArticleModel>())");
        return observable;
    }

    public Observable<List<MediaSubscripChannelModel>> loadSubscribedChannels() {
        Observable observable = RetrofitManager.INSTANCE.getService().getSubscribedChannels().compose(new CommonTransformer<List<MediaSubscripChannelModel>>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…SubscripChannelModel>>())");
        return observable;
    }

    /**
     * The media id is sent as the single id in SubscribeIdBody, the same body
     * SubscribeRemoteSource uses for subscribing.
     */
    public Observable<Object> subscribeChannel(String mediaid) {
        Observable observable = RetrofitManager.INSTANCE.getService().subscribeChannel(new SubscribeIdBody(mediaid)).compose(new CommonTransformer<Object>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…CommonTransformer<Any>())");
        return observable;
    }
}
