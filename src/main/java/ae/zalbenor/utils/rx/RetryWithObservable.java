/*
 * Maps each error from a stream either to the stored Observable, turned into a Flowable, or to
 * that same error. Only errors of exactly the given exception's class count. The counter lives on
 * the instance and is only ever incremented, so with the default of 2 one instance allows a single
 * retry in total.
 */
package ae.zalbenor.utils.rx;

import timber.log.Timber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RetryWithObservable implements Function<Flowable<? extends Throwable>, Publisher<?>> {

    private static final int DEFAULT_MAX_ATTEMPT = 2;

    private final int maxRetries;
    private final Observable method;
    private int currentAttempt;
    private final Throwable raisedException;

    public RetryWithObservable(int maxRetries, Observable method, Throwable raisedExecption) {
        this.maxRetries = maxRetries;
        this.method = method;
        currentAttempt = 0;
        this.raisedException = raisedExecption;
    }

    public RetryWithObservable(Observable method, Throwable raisedExecption) {
        this.maxRetries = DEFAULT_MAX_ATTEMPT;
        this.method = method;
        currentAttempt = 0;
        this.raisedException = raisedExecption;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> flowable) {
        return flowable.flatMap(throwable -> {
            // A non-matching error is passed on at once without using up an attempt.
            if (raisedException.getClass().equals(throwable.getClass())) {
                currentAttempt++;
                if (currentAttempt < maxRetries) {
                    Timber.e("[ATTEMPT] %d", currentAttempt);
                    // DROP discards items the downstream has not yet requested.
                    return method.toFlowable(BackpressureStrategy.DROP);
                }
            }
            return Flowable.error(throwable);
        });
    }

}
