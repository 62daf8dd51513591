package channel.view;

/**
 * Contract of MediaConvergenceChannelPresenter: loads of the locally cached subscription list and
 * of the user's subscription ids.
 */
public interface EmptyStateView
{
    void loadUserSubList();

    void loadSubscriptionIds();
}
