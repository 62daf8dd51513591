/*
 * Success handler for loadSubscriptions. It copies each bean's subscription id into the list
 * shared with SubscriptionIdsFailureConsumer, then hands the view that list through showSubIds.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import com.veldato.module.common.Model.SubListBean;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionIdsListConsumer<T> implements Consumer<List<? extends SubListBean>> {
    public final MediaConvergenceChannelPresenter presenter;
    /**
     * Appended to and never cleared, so repeated emissions accumulate: [A] followed by [A, B]
     * shows [A, A, B].
     */
    public final ArrayList subscriptionIds;

    public SubscriptionIdsListConsumer(MediaConvergenceChannelPresenter presenter, ArrayList subscriptionIds) {
        super();
        this.presenter = presenter;
        this.subscriptionIds = subscriptionIds;
    }

    @Override  // io.reactivex.functions.Consumer
    public final void accept(List<? extends SubListBean> list) {
        // Null or empty input still updates the view with the ids held so far.
        if (list != null && !list.isEmpty()) {
            Iterator<? extends SubListBean> iterator = list.iterator();

            while(iterator.hasNext()) {
                SubListBean bean = iterator.next();
                this.subscriptionIds.add(bean.getSubscriptionid());
            }
        }

        SubscribeManageView view = this.presenter.getRootView();
        if (view != null) {
            view.showSubIds(this.subscriptionIds);
        }
    }
}
