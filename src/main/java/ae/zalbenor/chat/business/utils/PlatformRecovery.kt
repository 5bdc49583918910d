/*
 * Flowable counterpart: a retryWhen handler mapping the error stream to a Publisher that drives
 * resubscription.
 */
package ae.zalbenor.chat.business.utils

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

abstract class PlatformRecovery : Function<Flowable<Throwable>, Publisher<*>> {
    abstract override fun apply(observable: Flowable<Throwable>): Publisher<*>
}
