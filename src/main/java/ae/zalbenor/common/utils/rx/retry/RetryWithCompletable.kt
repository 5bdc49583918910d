package ae.zalbenor.common.utils.rx.retry

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Simple class to retry the method on errors of the same class as [exception]
 * @property method is the method to re-hit
 */

class RetryWithCompletable(
  private val method: Completable,
  private val exception: Throwable)
  : Function<Flowable<Throwable>, Publisher<*>> {

  /**
   * This is never reset, so one instance allows two retries in total across all subscriptions.
   */
  private var currentAttempt: Int = 0

  override fun apply(observable: Flowable<Throwable>): Publisher<*> {
    // Only an exact class match counts, and other errors pass through without using an attempt.
    return observable.flatMap {throwable ->
      if(throwable::class == exception::class && currentAttempt++ < maxAttempt ){
        timber.log.Timber.e("[ATTEMPT] %d", currentAttempt)
        method.andThen(Flowable.just<Any>(Unit))
      }else {
        Flowable.error<Any>(throwable)
      }
    }
  }

  companion object {
    const val maxAttempt = 2

  }
}
