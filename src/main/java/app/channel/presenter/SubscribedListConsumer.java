/*
 * Success callback for the subscriptions load that appends each bean's subscription id to the
 * caller's list. It then shows that list through showSubIds on the attached view; null or empty
 * input adds nothing, but the list is still shown.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.List;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubscribedListConsumer<T> implements Consumer<List<? extends SubListBean>> {
    public final SubscribePresenter presenter;
    /**
     * Held by reference, so ids accumulate in the caller's list rather than in a private copy.
     */
    public final ArrayList subIds;

    @Override
    public final void accept(List<? extends SubListBean> list) {
        boolean isEmpty;
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            for (SubListBean bean : list) {
                subIds.add(bean.getSubscriptionid());
            }
        }

        SubscribeEditView view = presenter.getRootView();
        if (view != null) {
            view.showSubIds((ArrayList)subIds);
        }

    }

    public SubscribedListConsumer(SubscribePresenter presenter, ArrayList subIds) {
        this.presenter = presenter;
        this.subIds = subIds;
    }
}
