/*
 * Remote data source for subscriptions. Each method builds one service call, wraps any request
 * data in a body object, applies CommonTransformer for the expected result type, and returns the
 * Observable without subscribing. SubscribePresenter creates one instance lazily and subscribes to
 * these. Subscribe and unsubscribe share one body type carrying a single id, and the not-null
 * checks after compose throw, naming the expression, if the chain returned null.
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

public final class SubscribeRemoteSource {
    /**
     * Subscriptions endpoint; SubscribePresenter maps the returned beans to ids for showSubIds.
     */
    public Observable<List<SubListBean>> loadSubscriptions() {
        Observable observable = RetrofitManager.INSTANCE.getService().getSubscriptions().compose(new CommonTransformer<List<SubListBean>>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…mer<List<SubListBean>>())");
        return observable;
    }

    /**
     * Separate endpoint from loadSubscriptions with the same element type; its ids reach the view
     * through showSubIdList.
     */
    public Observable<List<SubListBean>> loadSubList() {
        Observable observable = RetrofitManager.INSTANCE.getService().getSubList().compose(new CommonTransformer<List<SubListBean>>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…ableList<SubListBean>>())");
        return observable;
    }

    /**
     * The request body keeps the default page size; only pageNo and the id list vary.
     */
    public Observable<SubArticleModel>loadSubArticles(int pageNo, List<String> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Observable observable = RetrofitManager.INSTANCE.getService().getSubArticles(new UserSubArticleBody(pageNo, it)).compose(new CommonTransformer<SubArticleModel>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…ormer<SubArticleModel>())");
        return observable;
    }

    /**
     * No request body is sent; the presenter shows a loading indicator before subscribing to this.
     */
    public Observable<List<MediaSubscripChannelModel>>loadSubscribedChannels() {
        Observable observable = RetrofitManager.INSTANCE.getService().getSubscribedChannels().compose(new CommonTransformer<List<MediaSubscripChannelModel>>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…SubscripChannelModel>>())");
        return observable;
    }

    /**
     * Emits an untyped value; SubscribeSuccessConsumer only treats its arrival as success.
     */
    public Observable<Object> subscribeChannel(String subscriptionId) {
        Observable observable = RetrofitManager.INSTANCE.getService().subscribeChannel(new SubscribeIdBody(subscriptionId)).compose(new CommonTransformer<Object>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…CommonTransformer<Any>())");
        return observable;
    }

    /**
     * Counterpart of subscribeChannel against the unsubscribe endpoint, using the same body type.
     */
    public Observable<Object> unsubscribeChannel(String subscriptionId) {
        Observable observable = RetrofitManager.INSTANCE.getService().unsubscribeChannel(new SubscribeIdBody(subscriptionId)).compose(new CommonTransformer<Object>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…CommonTransformer<Any>())");
        return observable;
    }

    /**
     * Takes the same body as loadSubArticles but calls the detail endpoint; throws on a null id
     * list.
     */
    public Observable<SubArticleModel> loadSubArticleDetail(int pageNo, List<String> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Observable observable = RetrofitManager.INSTANCE.getService().getSubArticleDetail(new UserSubArticleBody(pageNo, it)).compose(new CommonTransformer<SubArticleModel>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…ormer<SubArticleModel>())");
        return observable;
    }

}
