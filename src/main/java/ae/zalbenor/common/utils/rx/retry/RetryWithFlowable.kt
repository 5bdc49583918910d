package ae.zalbenor.common.utils.rx.retry

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Simple class to retry the method on errors of the same class as [exception]
 * @property method is the method to re-hit
 */
class RetryWithFlowable(
  private val method: Flowable<*>,
  private val exception: Throwable)
  : Function<Flowable<Throwable>, Publisher<*>> {

  /**
   * This is shared by every subscription using this instance.
   */
  private var currentAttempt: Int = 0


  override fun apply(observable: Flowable<Throwable>): Publisher<*> {
    return observable.flatMap {throwable ->
      if(throwable::class == exception::class && currentAttempt++ < maxAttempt ){
        timber.log.Timber.e("[ATTEMPT] %d", currentAttempt)
        method
      }else{
        Flowable.error(throwable)
      }
    }
  }

  companion object {
    const val maxAttempt = 2
  }

}
