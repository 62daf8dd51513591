/*
 * Error callback that shows the caller's id list, as far as it was filled, through showSubIdList
 * on the attached view. It then prints the stack trace of a non-null failure.
 */
package app.channel.presenter;

import java.util.ArrayList;
import java.util.List;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubListErrorConsumer<T> implements Consumer<Throwable> {
    public final SubscribePresenter presenter;
    public final ArrayList subIds;

    @Override
    public final void accept(Throwable it) {

            SubscribeEditView view = presenter.getRootView();
            if (view != null) {
                view.showSubIdList((List)subIds);
            }

            if (it != null) {
                it.printStackTrace();
            }

    }

    public SubListErrorConsumer(SubscribePresenter presenter, ArrayList subIds) {
        this.presenter = presenter;
        this.subIds = subIds;
    }
}
