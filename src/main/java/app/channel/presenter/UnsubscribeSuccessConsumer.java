package app.channel.presenter;

import channel.view.SubListUpdateView;

import com.veldato.module.common.Model.SubListBean;

import io.reactivex.functions.Consumer;

/**
 * Unsubscribe-success callback that asks the view to mark the item at the given list index and sub
 * index as not subscribed, passing the bean along.
 */
public final class UnsubscribeSuccessConsumer<T> implements Consumer<Object> {
    public final SubListPresenter presenter;
    public final int subListIndex;
    public final int subIndex;
    public final SubListBean subBean;

    public UnsubscribeSuccessConsumer(SubListPresenter presenter, int subListIndex, int subIndex, SubListBean subListBean) {
        this.presenter = presenter;
        this.subListIndex = subListIndex;
        this.subIndex = subIndex;
        this.subBean = subListBean;
    }

    @Override
    public final void accept(Object it) {
        SubListUpdateView view = this.presenter.getRootView();
        if (view != null) {
            view.onItemUnsubscribed(this.subListIndex, this.subIndex, this.subBean);
        }
    }
}
