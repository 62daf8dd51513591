/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package channel.view;

public interface ChannelFooterView
{
}
