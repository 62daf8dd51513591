/*
 * Marker interface with a type parameter bounded by BaseView and no methods.
 */
package app.presenter;

public interface MvpPresenter<V extends BaseView> {
}
