package ae.zalbenor.library.common;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Carries errors that a screen reports to whoever observes them, usually the presenters, which
 * pass each one on to their view.
 */
public class ErrorHandler {

    private final PublishSubject<Throwable> errors = PublishSubject.create();

    public ErrorHandler() {
    }

    public ErrorHandler(Context context) {
    }

    public void handle(Throwable throwable) {
        errors.onNext(throwable);
    }

    public Observable<Throwable> observeErrors() {
        return errors;
    }
}
