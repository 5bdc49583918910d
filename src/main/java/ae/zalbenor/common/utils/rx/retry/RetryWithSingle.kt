package ae.zalbenor.common.utils.rx.retry

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Simple class to retry the method on errors of the same class as [exception]
 * @property method is the method to re-hit
 */
class RetryWithSingle(
  private val method: Single<*>,
  private val exception: Throwable)
  : Function<Flowable<Throwable>, Publisher<*>> {

  /**
   * This counts matching errors per instance, and with maxAttempt 2, method is subscribed at most
   * twice.
   */
  private var currentAttempt: Int = 0


  override fun apply(observable: Flowable<Throwable>): Publisher<*> {
    // An error from method propagates through flatMap and ends the whole sequence.
    return observable.flatMap {throwable ->
      if(throwable::class == exception::class && currentAttempt++ < maxAttempt ) {
        timber.log.Timber.e("[ATTEMPT] %d", currentAttempt)
          method.toFlowable()
      }else {
        Flowable.error(throwable)
      }
    }
  }

  companion object {
    const val maxAttempt = 2

  }
}
