/*
 * Success handler for loadSubscriptionIds. It appends each bean's subscription id to the list it
 * shares with SubscriptionIdsErrorConsumer, then shows that whole list through showSubIdList.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import com.veldato.module.common.Model.SubListBean;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionIdsConsumer<T> implements Consumer<List<SubListBean>> {
    public final MediaConvergenceChannelPresenter presenter;
    /**
     * Created per call by the presenter and never cleared, so a second emission shows ids from
     * both; for example, [A] then [B] shows [A, B].
     */
    public final ArrayList subscriptionIds;

    public SubscriptionIdsConsumer(MediaConvergenceChannelPresenter presenter, ArrayList subscriptionIds) {
        super();
        this.presenter = presenter;
        this.subscriptionIds = subscriptionIds;
    }

    @Override  // io.reactivex.functions.Consumer
    public final void accept(List<SubListBean> list) {
        // A null or empty list still reaches the view, which then gets the ids held so far.
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            Iterator<SubListBean> iterator = list.iterator();

            while(iterator.hasNext()) {
                SubListBean bean = iterator.next();
                this.subscriptionIds.add(bean.getSubscriptionid());
            }
        }

        SubscribeManageView view = this.presenter.getRootView();
        if (view != null) {
            view.showSubIdList((List)this.subscriptionIds);
        }
    }
}
