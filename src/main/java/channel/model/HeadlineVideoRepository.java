/*
 * Builds the headline video request body from the media id, menu id, position and view count. It
 * then returns the service call passed through CommonTransformer as an Observable of String;
 * nothing is subscribed here.
 */
package channel.model;

import com.veldato.module.common.Model.requestbody.HeadLineVideoBody;
import com.veldato.module.common.net.mvpnet.RetrofitManager;
import com.veldato.module.common.net.mvpnet.transformer.CommonTransformer;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class HeadlineVideoRepository {
    public final Observable<String> loadHeadlineVideos(String media_id, String menuid, int viewCount, String position) {
        // The body constructor takes position before viewCount, the reverse of this method's
        // parameter order.
        Observable observable = RetrofitManager.INSTANCE.getService().getHeadLineVideo(new HeadLineVideoBody(media_id, menuid, position, viewCount)).compose(new CommonTransformer<String>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…monTransformer<String>())");
        return observable;
    }

}
