/*
 * Success callback that appends the subscription id of each received bean to the caller's list. It
 * then passes that list to showSubIdList on the presenter's attached view; a null or empty result
 * still shows the list unchanged.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.List;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubListConsumer<T> implements Consumer<List<SubListBean>> {
    public final SubscribePresenter presenter;
    /**
     * Shared by reference with the caller, so the ids added here are visible to whoever created
     * the list.
     */
    public final ArrayList subIds;

    @Override
    public final void accept(List<SubListBean> list) {
        boolean isEmpty;
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        }   else {
            isEmpty = true;
        }

        if (!isEmpty) {
            for (SubListBean bean : list) {
                subIds.add(bean.getSubscriptionid());
            }
        }

        SubscribeEditView view = presenter.getRootView();
        if (view != null) {
            view.showSubIdList((List)subIds);
        }

    }

    public SubListConsumer(SubscribePresenter presenter, ArrayList subIds) {
        this.presenter = presenter;
        this.subIds = subIds;
    }
}
