/*
 * Presenter for the media subscription screen. Each load method gets an RxJava stream from a
 * lazily built SubscribeRepository, subscribes it with one success consumer and one error consumer
 * from this package, and registers the Disposable through addDisposable. The consumers keep this
 * presenter and push results to whatever getRootView returns at delivery time. Methods that
 * collect subscription ids create a fresh list per call and share it between both consumers, so an
 * error reports whatever ids were gathered before it. loadUserSubList and
 * removeFailedSubscriptions work synchronously on cached or given data.
 */
package app.channel.presenter;

import app.presenter.BasePresenter;
import channel.model.SubscribeRepository;
import channel.view.EmptyStateView;
import channel.view.SubscribeManageView;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.base.BaseApplication;
import app.util.CacheHelper;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 媒体融合频道Presenter
 */
public final class MediaConvergenceChannelPresenter extends BasePresenter<SubscribeManageView>
        implements EmptyStateView {

    public final Lazy modelLazy = LazyKt.lazy(ChannelModelFactory3.INSTANCE);//model数据

    public final SubscribeRepository getModel() {
        Lazy lazy = modelLazy;
        return (SubscribeRepository) lazy.getValue();
    }

    /**
     * Calls the view before subscribing and without a null check, so a view must be attached.
     * Results go to showSubscribedChannels and failures to showSubscribeError.
     */
    public void loadMediaChannels() {
        getRootView().showLoading();

        //已订阅的频道列表
        final Disposable disposable;
        disposable = getModel().loadSubscribedChannels().subscribe(new MediaChannelListConsumer(this), new ExceptionConsumer(this));
        addDisposable(disposable);
    }

    public void loadSubscriptions() {
        final ArrayList ids = new ArrayList();

        //用户已订阅的媒体列表
        final Disposable disposable;
        // Unlike loadSubscriptionIds, both outcomes here end in showSubIds rather than
        // showSubIdList.
        disposable = getModel().loadSubscriptions().subscribe(new SubscriptionIdsListConsumer(this, ids), new SubscriptionIdsFailureConsumer(this, ids));
        addDisposable(disposable);
    }

    @Override
    public void loadUserSubList() {
        ArrayList arrayList = new ArrayList();

        // If the cached text parses to null or fails to parse, the exception is printed and the
        // finally block still shows the list, which is then empty.
        String data = CacheHelper.getString(BaseApplication.getInstance(), "UserSubList");
        try {
            arrayList.addAll((Collection) (new Gson()).fromJson(data, new SubListTypeToken3().getType()));

        } catch (Exception exception) {
            exception.printStackTrace();

        } finally {
            SubscribeManageView view = this.getRootView();
            if (view != null) {
                view.showSubList(arrayList);
            }
        }
    }

    @Override
    public void loadSubscriptionIds() {
        final ArrayList subscriptionIds = new ArrayList();

        //用户已订阅的媒体列表
        final Disposable disposable;
        disposable = getModel().loadSubList()
                .subscribe(
                        new SubscriptionIdsConsumer(this, subscriptionIds), // onNext
                        new SubscriptionIdsErrorConsumer(this, subscriptionIds)); // onError
        this.addDisposable(disposable);
    }

    public void loadSubArticle(int pageNo, List<String> it) {

        final Disposable disposable;
        // Success shows the article through showSubArticle; failure only ends the subscribe state
        // through onSubscribeEnd.
        disposable = getModel().loadSubArticles(pageNo, it)
                .subscribe(
                        new SubArticleConsumer3(this), //onNext
                        new FailureConsumer(this)); // onError
        this.addDisposable(disposable);

    }

    public void subscribeChannel(String subid) {

        final Disposable disposable;
        // Any emitted value triggers onSubscribeSuccess, and errors show their message text.
        disposable = getModel().subscribeChannel(subid)
                .subscribe(
                        new RefreshConsumer(this),
                        new MessageErrorConsumer(this));
        this.addDisposable(disposable);

    }

    /**
     * Sends the view the ids of localSubList minus any id listed in failuresubs; for example,
     * local A, B, C with failure B shows A, C.
     */
    public void removeFailedSubscriptions(List<String> failuresubs, ArrayList<SubListBean> localSubList) {
        ArrayList localsubids = new ArrayList();
        Iterator it1 = localSubList.iterator();

        SubListBean successsubid;
        while (it1.hasNext()) {
            successsubid = (SubListBean) it1.next();
            localsubids.add(successsubid.getSubscriptionid());
        }

        Iterable subList = (Iterable) localSubList;
        Collection results = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(subList, 10)));
        Iterator beanIterator = subList.iterator();

        while (beanIterator.hasNext()) {
            SubListBean bean = (SubListBean) beanIterator.next();
            Iterator failIterator = failuresubs.iterator();

            while (failIterator.hasNext()) {
                Object failsubid = failIterator.next();
                // remove drops one occurrence per match, but this runs once for each bean holding
                // the id, so duplicates go too: local A, A, B with failure A shows B.
                if (Intrinsics.areEqual((String) failsubid, bean.getSubscriptionid())) {
                    //不包括失败的subid ，即得到成功的subid
                    localsubids.remove(bean.getSubscriptionid());
                }
            }

            Unit unit = Unit.INSTANCE;
            results.add(unit);
        }

        SubscribeManageView view = getRootView();
        if (view != null) {
            view.showSubIdList((List) localsubids);
        }

    }

}
