/*
 * Builds the overdue channel request for one menu id and returns the service call passed through
 * CommonTransformer as an Observable of channel items; nothing is subscribed here.
 */
package channel.model;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.requestbody.OverdueChannelBody;
import com.veldato.module.common.net.mvpnet.RetrofitManager;
import com.veldato.module.common.net.mvpnet.transformer.CommonTransformer;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OverdueChannelRepository {
    public final Observable<List<ChannelItem>> loadOverdueChannels(String menuid) {
        // Throws at once on a null menu id, before the request body is built.
        Intrinsics.checkParameterIsNotNull(menuid, "menuid");
        Observable observable = RetrofitManager.INSTANCE.getService().getOverdueChannels(new OverdueChannelBody(menuid)).compose(new CommonTransformer<List<ChannelItem>>());
        Intrinsics.checkExpressionValueIsNotNull(observable, "RetrofitManager.service.…mer<List<ChannelItem>>())");
        return observable;
    }
}
