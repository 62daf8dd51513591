package app.presenter;

/**
 * Base type of the MVP views that the presenters attach to.
 */
public interface BaseView {
    /**
     * Called by a presenter when it starts a request; views with a loading state override it.
     */
    default void showLoading() {
    }
}
