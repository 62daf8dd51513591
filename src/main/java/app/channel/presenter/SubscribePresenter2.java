/*
 * Presenter for the channel edit screen. It loads the subscription list and subscribes or
 * unsubscribes single channels by id, carrying the row position to the success callback. It also
 * restores or syncs the subscription list while excluding ids listed as failures.
 * restoreSubscriptions works purely from the cached list, while syncSubscriptions reloads from the
 * model and leaves the merge to ChannelMergeConsumer.
 */
package app.channel.presenter;

import channel.model.SubscribeRemoteSource;
import channel.view.ChannelEditView;
import channel.view.ChannelMarkerView;
import app.presenter.BasePresenter;
import app.util.CacheHelper;

import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.base.BaseApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SubscribePresenter2 extends BasePresenter<ChannelEditView> implements ChannelMarkerView {
    /**
     * The model comes lazily from SubscribeModelFactory on the first getModel call.
     */
    public final Lazy modelLazy = LazyKt.lazy(SubscribeModelFactory.INSTANCE);

    public final SubscribeRemoteSource getModel() {
        Lazy lazy = this.modelLazy;
        return (SubscribeRemoteSource) lazy.getValue();
    }

    public void loadChannelList() {
        getRootView().showLoading();
        ArrayList subscribeList = new ArrayList();
        // The same subscribeList instance goes to both callbacks, so whichever one runs sees the
        // same list.
        Disposable disposable = getModel().loadSubscriptions().subscribe(new ChannelListConsumer(this, subscribeList), new ChannelListErrorConsumer(this, subscribeList));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }

    public void subscribe(String subscriptionid, int position) {
        // Failures go to ChannelErrorConsumer, whereas unsubscribe uses ErrorMessageConsumer to
        // show the message.
        Disposable subscribe = getModel().subscribeChannel(subscriptionid).subscribe(new ChannelSubscribedConsumer(this, position), new ChannelErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "subscribe");
        addDisposable(subscribe);
    }

    public void unsubscribe(String subscriptionid, int position) {
        // unsubscribeChannel is used for unsubscribing, unlike subscribeChannel in subscribe().
        Disposable subscribe = getModel().unsubscribeChannel(subscriptionid).subscribe(new ChannelUnsubscribedConsumer(this, position), new ErrorMessageConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "subscribe");
        addDisposable(subscribe);
    }

    public void restoreSubscriptions(ArrayList<String> failureids) {
        Intrinsics.checkParameterIsNotNull(failureids, "failureids");
        ArrayList<SubListBean> SubList = new ArrayList<>();
        // SubListonConsumer is a second list that loses the failed ids, while SubList keeps the
        // full cached list.
        ArrayList SubListonConsumer = new ArrayList<>();
        try {
            String userSubList = CacheHelper.getString(BaseApplication.getInstance(), "UserSubList");
            // A failed read or parse is caught below, leaving both lists empty so the views get
            // empty lists.
            SubList.addAll((Collection) new Gson().fromJson(userSubList, new SubListTypeToken().getType()));
            SubListonConsumer.addAll(SubList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The full cached list is shown first, before the failed entries are dropped.
            ChannelEditView view = getRootView();
            if (view != null) {
                view.showSubList(SubList);
            }
            // Drop the cached subscriptions whose ids are in failureids
            Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(SubList, 10));
            for (SubListBean it : SubList) {
                for (String failureid : failureids) {
                    if (Intrinsics.areEqual(failureid, it.getSubscriptionid())) {
                        // remove drops the first equal element, so each matching failure id
                        // removes at most one copy.
                        SubListonConsumer.remove(it);
                    }
                }
                results.add(Unit.INSTANCE);
            }
            // For example, cached ids [a,b,c] with failureids [b] first show [a,b,c], then show
            // [a,c] through both showSubList and showSubListItems.
            ChannelEditView remainingView = getRootView();
            if (remainingView != null) {
                remainingView.showSubList((List) SubListonConsumer);
                remainingView.showSubListItems(SubListonConsumer);
            }
        }
    }

    public void syncSubscriptions(ArrayList<String> failureids) {
        Intrinsics.checkParameterIsNotNull(failureids, "failureids");
        ArrayList subscribeList = new ArrayList();
        // The fresh subscribeList and failureids both go to ChannelMergeConsumer; errors go to
        // ChannelDoneConsumer.
        Disposable subscribe = getModel().loadSubList().subscribe(new ChannelMergeConsumer(this, subscribeList, failureids), new ChannelDoneConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "subscribe");
        addDisposable(subscribe);
    }
}
