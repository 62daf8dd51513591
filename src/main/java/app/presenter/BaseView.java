package app.presenter;

/**
 * Base type of the MVP views that the presenters attach to.
 */
public interface BaseView {
}
