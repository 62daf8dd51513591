/*
 * Error handler for loadSubscriptionIds that shows the ids collected so far in the shared list,
 * often none, through showSubIdList, then prints the stack trace.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionIdsErrorConsumer<T> implements Consumer<Throwable> {
    public final MediaConvergenceChannelPresenter presenter;
    public final ArrayList subscriptionIds;

    public SubscriptionIdsErrorConsumer(MediaConvergenceChannelPresenter presenter, ArrayList subscriptionIds) {
        super();
        this.presenter = presenter;
        this.subscriptionIds = subscriptionIds;
    }

    @Override
    public final void accept(Throwable error) {
        SubscribeManageView view = this.presenter.getRootView();
        if (view != null) {
            view.showSubIdList((List)this.subscriptionIds);
        }

        // The trace is printed even when no view is attached.
        if (error != null) {
            error.printStackTrace();
        }
    }
}
