/*
 * Same wrapping as SingleOnAssembly for ScalarCallable sources; subscriptions get the traced
 * observer, but call adds nothing.
 */
package com.bridavel.traceur;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.fuseable.ScalarCallable;

final class SingleOnAssemblyScalarCallable<T> extends Single<T> implements ScalarCallable<T> {

    final SingleSource<T> source;

    TraceurException assembled;

    SingleOnAssemblyScalarCallable(SingleSource<T> source) {
        this.source = source;
        this.assembled = TraceurException.create();
    }

    @Override
    public T call() {
        // Plain pass-through that requires a ScalarCallable source; no trace is appended on this
        // path.
        return ((ScalarCallable<T>)source).call();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleOnAssembly.OnAssemblySingleObserver<T>(observer, assembled));
    }
}
