/*
 * Error handler for loadSubscriptions that ignores the throwable and shows the shared id list
 * through showSubIds. That list is empty unless earlier emissions filled it.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class SubscriptionIdsFailureConsumer<T> implements Consumer<Throwable> {
    public final MediaConvergenceChannelPresenter presenter;
    /**
     * This is the same list instance that SubscriptionIdsListConsumer appends to.
     */
    public final ArrayList subscriptionIds;

    public SubscriptionIdsFailureConsumer(MediaConvergenceChannelPresenter presenter, ArrayList subscriptionIds) {
        super();
        this.presenter = presenter;
        this.subscriptionIds = subscriptionIds;
    }

    @Override  // io.reactivex.functions.Consumer
    public final void accept(Throwable error) {
        SubscribeManageView view = this.presenter.getRootView();
        if (view != null) {
            view.showSubIds(this.subscriptionIds);
        }
    }
}
