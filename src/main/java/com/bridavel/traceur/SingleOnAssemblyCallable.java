/*
 * Same wrapping as SingleOnAssembly for sources that are also Callable, so the synchronous call
 * path attaches the trace too.
 */
package com.bridavel.traceur;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

final class SingleOnAssemblyCallable<T> extends Single<T> implements Callable<T> {

    final SingleSource<T> source;

    TraceurException assembled;

    SingleOnAssemblyCallable(SingleSource<T> source) {
        this.source = source;
        this.assembled = TraceurException.create();
    }

    @Override
    public T call() throws Exception {
        try {
            // Requires that source implements Callable, otherwise the cast fails.
            return ((Callable<T>)source).call();
        } catch (Exception ex) {
            // Fatal errors are rethrown here before any trace is appended.
            Exceptions.throwIfFatal(ex);
            assembled.appendTo(ex);
            throw ex;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleOnAssembly.OnAssemblySingleObserver<T>(observer, assembled));
    }
}
