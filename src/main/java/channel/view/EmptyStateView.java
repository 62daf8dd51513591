package channel.view;

/**
 * Marker interface with no methods; nothing depends on its members.
 */
public interface EmptyStateView
{
}
