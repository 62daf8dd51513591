/*
 * Empty interface; SubscribePresenter implements it without gaining any methods.
 */
package channel.view;

public interface MediaConvergenceView {
}
