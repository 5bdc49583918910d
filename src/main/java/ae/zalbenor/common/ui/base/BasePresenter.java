package ae.zalbenor.common.ui.base;

import ae.zalbenor.library.common.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the MVP presenters of the chat and property screens. The view is held from onAttach to
 * onDetach; while it is attached, errors reported to the error handler reach it through
 * BaseView.onError. Subclasses keep their subscriptions in the composite disposable, which
 * onDetach clears.
 */
public class BasePresenter<V> implements MvpPresenter<V> {

    private final ErrorHandler errorHandler;
    private V mvpView;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable errors;

    public BasePresenter(@NotNull ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onAttach(V view) {
        mvpView = view;
        if (errors != null) errors.dispose();
        errors = errorHandler.observeErrors().subscribe(e -> {
            if (mvpView instanceof BaseView) {
                ((BaseView) mvpView).onError(e.getMessage() != null ? e.getMessage() : "");
            }
        });
    }

    @Override
    public void onDetach() {
        if (errors != null) errors.dispose();
        compositeDisposable.clear();
        mvpView = null;
    }

    @Nullable
    public V getMvpView() {
        return mvpView;
    }

    @NotNull
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    @NotNull
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void setCompositeDisposable(@NotNull CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }
}
