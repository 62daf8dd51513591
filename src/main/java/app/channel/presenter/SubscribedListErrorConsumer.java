/*
 * Error callback that shows the caller's id list as it stands through showSubIds on the attached
 * view. The throwable is neither logged nor shown, so on screen a failed load shows whatever ids
 * the list already holds.
 */
package app.channel.presenter;

import java.util.ArrayList;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubscribedListErrorConsumer<T> implements Consumer<Throwable> {
    public final SubscribePresenter presenter;
    public final ArrayList subIds;

    @Override
    public final void accept(Throwable it) {
        SubscribeEditView view = presenter.getRootView();
        if (view != null) {
            view.showSubIds((ArrayList)subIds);
        }

    }

    public SubscribedListErrorConsumer(SubscribePresenter presenter, ArrayList subIds) {
        this.presenter = presenter;
        this.subIds = subIds;
    }
}
