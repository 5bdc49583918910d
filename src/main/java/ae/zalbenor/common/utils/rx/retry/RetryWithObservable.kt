package ae.zalbenor.common.utils.rx.retry

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Simple class to retry the method on errors of the same class as [exception]
 * @property method is the method to re-hit
 */

class RetryWithObservable(
  private val method: Observable<*>,
  private val exception: Throwable)
  : Function<Flowable<Throwable>, Publisher<*>> {

  private var currentAttempt: Int = 0


  override fun apply(observable: Flowable<Throwable>): Publisher<*> {
    // Subclasses of the exception's class do not match, and such errors fail immediately.
    return observable.flatMap { throwable ->
      if (throwable::class == exception::class && currentAttempt++ < maxAttempt) {
        timber.log.Timber.e("[ATTEMPT] %d", currentAttempt)
        // DROP discards items that method emits while downstream has no outstanding request.
        method.toFlowable(BackpressureStrategy.DROP)
      } else {
        Flowable.error(throwable)
      }
    }
  }

  companion object {
    const val maxAttempt = 2
  }

}
