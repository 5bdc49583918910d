/*
 * For each error from a stream, decides whether to resubscribe to the stored Flowable or pass the
 * error on. It retries only errors whose class is exactly that of the given exception. The attempt
 * counter belongs to the instance and is only ever incremented, so one instance allows maxRetries
 * - 1 retries over its whole life.
 */
package ae.zalbenor.utils.rx;

import timber.log.Timber;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RetryWithFlowable implements Function<Flowable<? extends Throwable>, Publisher<?>> {

    private static final int DEFAULT_MAX_ATTEMPT = 2;

    private final int maxRetries;
    private final Flowable method;
    private int currentAttempt;
    private final Throwable raisedException;

    public RetryWithFlowable(int maxRetries, Flowable method, Throwable raisedExecption) {
        this.maxRetries = maxRetries;
        this.method = method;
        currentAttempt = 0;
        this.raisedException = raisedExecption;
    }

    public RetryWithFlowable(Flowable method, Throwable raisedExecption) {
        this.maxRetries = DEFAULT_MAX_ATTEMPT;
        this.method = method;
        currentAttempt = 0;
        this.raisedException = raisedExecption;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> flowable) {
        return flowable.flatMap(throwable -> {
            // Exact class match: a subclass is not retried, and a non-matching error does not
            // advance the counter.
            if (raisedException.getClass().equals(throwable.getClass())) {
                currentAttempt++;
                // With the default of 2, the first matching error gives attempt 1 and a retry; the
                // second gives 2 and is emitted as an error.
                if (currentAttempt < maxRetries) {
                    Timber.e("[ATTEMPT] %d", currentAttempt);
                    return method;
                }
            }
            return Flowable.error(throwable);
        });
    }

}
