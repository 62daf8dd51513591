package app.presenter;

import g.c.b.g_2;

public class BasePresenter<T extends BaseView> implements MvpPresenter<T> {
    public f.a.b.a_2 disposables = new f.a.b.a_2();

    public T mRootView;

    /**
     * Afterwards isViewAttached is false and getRootView returns null until the next attachView.
     */
    public void detachView() {
        this.mRootView = null;
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    public final boolean isViewAttached() {
        return mRootView != null;
    }

    public final T getRootView() {
        return mRootView;
    }

    /**
     * Throws unless attachView has run since the last detachView; call before using the root view.
     */
    public final void checkViewAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    public void attachView(T view) {
        g_2.d(view, "mRootView");
        this.mRootView = view;
    }

    public final void addDisposable(f.a.b.b_2 disposable) {
        g_2.d(disposable, "disposable");
        disposables.b(disposable);
    }

    private static final class ViewNotAttachedException extends RuntimeException {

        public ViewNotAttachedException() {
            super("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter");
        }
    }
}
