/*
 * Wraps a Single source so each subscriber gets an observer that appends a shared trace to errors
 * before passing them on, while success values go through unchanged. That observer is also the
 * Disposable handed downstream, and it delegates to the upstream Disposable stored in onSubscribe.
 */
package com.bridavel.traceur;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

final class SingleOnAssembly<T> extends Single<T> {

    final SingleSource<T> source;

    TraceurException assembled;

    SingleOnAssembly(SingleSource<T> source) {
        this.source = source;
        this.assembled = TraceurException.create();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new OnAssemblySingleObserver<T>(observer, assembled));
    }

    static final class OnAssemblySingleObserver<T>
            implements SingleObserver<T>, Disposable {

        final SingleObserver<? super T> actual;

        final TraceurException assembled;

        /**
         * Null until onSubscribe stores the upstream, so calling dispose or isDisposed before that
         * throws NullPointerException.
         */
        Disposable disposable;

        OnAssemblySingleObserver(SingleObserver<? super T> actual,
                                 TraceurException assembled) {
            this.actual = actual;
            this.assembled = assembled;
        }

        @Override
        public void dispose() {
            disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }

        @Override
        public void onError(Throwable e) {
            // Attach the assembly trace to the error before passing it on
            assembled.appendTo(e);
            actual.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate accepts d only when no upstream is stored yet, so a
            // repeated onSubscribe is refused and downstream is notified once.
            if (DisposableHelper.validate(this.disposable, d)) {
                this.disposable = d;

                // Passes this wrapper rather than d, so downstream disposal reaches upstream
                // through dispose above.
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            actual.onSuccess(value);
        }
    }
}
