/*
 * Base for Observable.retryWhen handlers: maps the error stream to a source whose emissions
 * trigger resubscription.
 */
package ae.zalbenor.chat.business.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

abstract class ObservablePlatformRecovery : Function<Observable<Throwable>, ObservableSource<*>> {
    abstract override fun apply(observable: Observable<Throwable>): ObservableSource<*>
}
