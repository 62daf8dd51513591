/*
 * Base presenter that holds its attached view and an RxJava CompositeDisposable of subscriptions.
 * attachView stores a non-null view. detachView drops the view and clears the subscriptions, so
 * streams stop delivering to a view that is gone. checkViewAttached throws when no view is held,
 * so callers use it before touching mRootView.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;

public class BasePresenter<T extends BaseView> implements MvpPresenter<T> {
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public T mRootView;

    public void detachView() {
        this.mRootView = null;
        if (!disposables.isDisposed()) {
            // clear, unlike dispose, leaves the container usable, so addDisposable still works
            // after the presenter is attached again.
            disposables.clear();
        }
    }

    public final boolean isViewAttached() {
        return mRootView != null;
    }

    public final T getRootView() {
        return mRootView;
    }

    public final void checkViewAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    public void attachView(T view) {
        // Throws at once on a null view, naming mRootView in the message.
        Intrinsics.checkParameterIsNotNull(view, "mRootView");
        this.mRootView = view;
    }

    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        disposables.add(disposable);
    }

    private static final class ViewNotAttachedException extends RuntimeException {

        public ViewNotAttachedException() {
            super("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter");
        }
    }
}
