/*
 * Presenter for the subscription editing screen. Each network method starts one request on a
 * lazily built SubscribeRemoteSource, routes success and failure to small consumer classes that
 * push results to the attached SubscribeEditView, and registers the subscription with
 * addDisposable. Two methods run without the network: one reads the cached list, the other filters
 * ids locally. Consumers receive the presenter itself, so they look up the view when the result
 * arrives and skip it if the view is null.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.base.BaseApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.presenter.BasePresenter;
import app.util.CacheHelper;

import channel.model.SubscribeRemoteSource;

import channel.view.MediaConvergenceView;
import channel.view.SubscribeEditView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribePresenter extends BasePresenter<SubscribeEditView>
        implements MediaConvergenceView {
    /**
     * Built on the first getModel call through SubscribeModelFactory, then reused for every later
     * request from this presenter.
     */
    public final Lazy modelLazy = LazyKt.lazy(SubscribeModelFactory.INSTANCE);

    // Reads the cached subscription list; the view is always given the result, even if parsing fails
    public void loadLocalSubList() {
        ArrayList localSubs = new ArrayList();
        // If parsing fails or yields no list, addAll throws and the exception is caught, so the
        // view gets an empty list.
        String json = CacheHelper.getString(BaseApplication.getContext(), "UserSubList");
        try {
            localSubs.addAll((Collection) new Gson().fromJson(json, new SubscriptionListTypeToken().getType()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SubscribeEditView view = this.getRootView();
            if (view != null) {
                view.showSubList(localSubs);
            }
        }
    }

    public void loadSubscriptions() {
        ArrayList subIds = new ArrayList();
        // A fresh id list is made per call and given to both consumers, so success fills and shows
        // it while failure shows it empty.
        Disposable disposable = this.getModel().loadSubscriptions().subscribe((Consumer)(new SubscribedListConsumer(this, subIds)), (Consumer)(new SubscribedListErrorConsumer(this, subIds)));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }

    public void loadSubList() {
        final ArrayList subIds = new ArrayList();
        // Same pattern as loadSubscriptions but against the sub list endpoint; results reach the
        // view through showSubIdList.
        Disposable disposable = this.getModel().loadSubList().subscribe((Consumer)(new SubListConsumer(this, subIds)), (Consumer)(new SubListErrorConsumer(this, subIds)));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }



    public void subscribeArticles(int pageNo, List<String> it) {
        // Throws before any request is made if the id list is null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        Disposable disposable = this.getModel().loadSubArticles(pageNo, it).subscribe((Consumer)(new SubArticleConsumer(this)), (Consumer)(new SubArticleErrorHandler(this)));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }

    public void loadSubscribedChannels() {
        // The loading indicator is raised before the request starts; failures become a subscribe
        // error message through SubListErrorHandler.
        getRootView().showLoading();
        Disposable disposable = this.getModel().loadSubscribedChannels().subscribe((Consumer)(new MediaChannelListConsumer2(this)), (Consumer)(new SubListErrorHandler(this)));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }
    public final SubscribeRemoteSource getModel() {
        Lazy modelDelegate = this.modelLazy;
        return (SubscribeRemoteSource)modelDelegate.getValue();
    }

    public void subscribeChannel(String mediaid) {
        // Success only triggers onSubscribeSuccess; failure shows the raw error message.
        Disposable disposable = this.getModel().subscribeChannel(mediaid).subscribe(new SubscribeSuccessConsumer(this),new SubscribeErrorConsumer(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        this.addDisposable(disposable);
    }


    // Shows the ids of the local subscriptions without those that failed
    public void removeFailedSubs(List<String> failuresubs, ArrayList<SubListBean> localSubList) {
        Intrinsics.checkParameterIsNotNull(failuresubs, "failuresubs");
        Intrinsics.checkParameterIsNotNull(localSubList, "localSubList");
        // Ids are copied out first so removal works on plain strings and localSubList itself is
        // left unchanged.
        final ArrayList<String> localsubs = new ArrayList<>();
        Iterator<SubListBean> subIterator = localSubList.iterator();

        while(subIterator.hasNext()) {
            SubListBean bean = subIterator.next();
            localsubs.add(bean.getSubscriptionid());
        }
        Iterable<SubListBean> items = localSubList;
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<SubListBean> itemIterator = items.iterator();

        // For each local item, every equal failure id removes one occurrence of its id. Example:
        // local ids [a, b, c] with failures [b] shows [a, c], and an id held by two local items is
        // removed twice.
        for(; itemIterator.hasNext(); results.add(Unit.INSTANCE)) {
            final SubListBean item = itemIterator.next();
            Iterator<String> failureIterator = failuresubs.iterator();

            while(failureIterator.hasNext()) {
                String failureId = failureIterator.next();
                if (Intrinsics.areEqual(failureId, item.getSubscriptionid())) {
                    localsubs.remove(item.getSubscriptionid());
                }
            }
        }

        SubscribeEditView view = this.getRootView();
        if (view != null) {
            view.showSubIdList((List)localsubs);
        }

    }
}
