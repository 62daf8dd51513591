/*
 * Success callback that appends the subscription id of each received bean to the list given to its
 * constructor. It then shows that same list on the presenter's view when one is attached; a null
 * or empty input adds nothing but the list is still shown.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.List;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

/**
 * list<SubListBean>
 */
public final class  ChannelListConsumer<T> implements Consumer<List<? extends SubListBean>> {
    public final SubscribePresenter2 presenter;
    /**
     * Filled in place rather than copied, so ids from earlier calls stay and any other holder of
     * this list sees the additions.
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

        ChannelEditView view = presenter.getRootView();
        if (view != null) {
            view.showSubIds(subIds);
        }

    }

    public ChannelListConsumer(SubscribePresenter2 presenter, ArrayList subIds) {
        this.presenter = presenter;
        this.subIds = subIds;
    }
}
