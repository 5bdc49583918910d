/*
 * For each error from a stream, returns either the stored Single as a Flowable or the error
 * itself. A retry is chosen only when the error's class equals the given exception's class and the
 * shared attempt count stays below maxRetries. The count is never reset within an instance, so the
 * default of 2 permits one retry.
 */
package ae.zalbenor.utils.rx;

import timber.log.Timber;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class RetryWithSingle implements Function<Flowable<? extends Throwable>, Publisher<?>> {

    private static final int DEFAULT_MAX_ATTEMPT = 2;

    private final int maxRetries;
    private final Single method;
    private int currentAttempt;
    private final Throwable raisedException;

    public RetryWithSingle(int maxRetries, Single method, Throwable raisedExecption) {
        this.maxRetries = maxRetries;
        this.method = method;
        currentAttempt = 0;
        this.raisedException = raisedExecption;
    }

    public RetryWithSingle(Single method, Throwable raisedExecption) {
        this.maxRetries = DEFAULT_MAX_ATTEMPT;
        this.method = method;
        currentAttempt = 0;
        this.raisedException = raisedExecption;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> flowable) {
        return flowable.flatMap(throwable -> {
            if (raisedException.getClass().equals(throwable.getClass())) {
                currentAttempt++;
                if (currentAttempt < maxRetries) {
                    Timber.e("[ATTEMPT] %d", currentAttempt);
                    // The Single becomes a Flowable that emits its one value or its error.
                    return method.toFlowable();
                }
            }
            return Flowable.error(throwable);
        });
    }

}
