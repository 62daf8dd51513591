/*
 * Drives the subscription list screen. For a user without a token, loadSubscriptions shows the
 * cached subscription list. refreshSubList then fetches subscribed channels, and
 * SubscriptionListConsumer filters out entries already subscribed or already cached before showing
 * them. subscribe and unsubscribe send a bean's subscription id and carry both indices to their
 * success callbacks so the view can update that item; their failures show the error text.
 */
package app.channel.presenter;

import android.text.TextUtils;

import channel.model.SubscribeRemoteSource;
import channel.view.ChannelFooterView;
import channel.view.SubListUpdateView;
import app.presenter.BasePresenter;
import app.util.CacheHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.base.BaseApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubListPresenter extends BasePresenter<SubListUpdateView> implements ChannelFooterView {
    public final Lazy modelLazy = LazyKt.lazy(SubscribeModelFactory2.INSTANCE);

    public final SubscribeRemoteSource getModel() {
        Lazy lazy = this.modelLazy;
        return (SubscribeRemoteSource) lazy.getValue();
    }

    public void loadSubscriptions() {
        // subList holds the cache contents passed on as the filter for refreshSubList, while
        // newList is a separate copy handed to the view.
        ArrayList<SubListBean> subList = new ArrayList<>();
        ArrayList<SubListBean> newList = new ArrayList<>();
        // Only guests (no user token) read the cached subscription list
        if (TextUtils.isEmpty(Constant.usertoken)) {
            try {
                String userSubList = CacheHelper.getString(BaseApplication.getInstance(), "UserSubList");
                // If reading or parsing the cached text throws, the exception is printed and
                // subList stays empty.
                subList.addAll((Collection) new Gson().fromJson(userSubList, new SubListTypeToken2().getType()));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether parsing succeeded or not, so the view always receives a list,
                // possibly empty, and the remote refresh still starts.
                newList.addAll(subList);
                SubListUpdateView view = getRootView();
                if (view != null) {
                    view.showSubListItems(newList);
                }
                refreshSubList(subList);
            }
        }
    }

    public void unsubscribe(int subListIndex, int subIndex, SubListBean subBean) {
        // A null bean sends a null id; the success callback receives both indices and the bean.
        getModel().unsubscribeChannel(subBean != null ? subBean.getSubscriptionid() : null).subscribe(new UnsubscribeSuccessConsumer(this, subListIndex, subIndex, subBean), new UnsubscribeErrorConsumer(this));
    }

    public void subscribe(int subListIndex, int subIndex, SubListBean subBean) {
        Disposable disposable = getModel().subscribeChannel(subBean != null ? subBean.getSubscriptionid() : null).subscribe(new SubscribeSuccessConsumer2(this, subListIndex, subIndex, subBean), new SubscribeErrorConsumer2(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }

    public void refreshSubList(ArrayList<SubListBean> subscribedBeans) {
        Disposable subscribe = getModel().loadSubscribedChannels().subscribe(new SubscriptionListConsumer(this, subscribedBeans), new SubscriptionListErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "subscribe");
        addDisposable(subscribe);
    }
}
