/*
 * Drives retryWhen for Observable chat calls through SBRecovery.recover, as for Single and
 * Completable calls.
 */
package ae.zalbenor.chat.sendbird.utils

import ae.zalbenor.chat.business.utils.ObservablePlatformRecovery
import ae.zalbenor.chat.config.api.ConnectionApi
import ae.zalbenor.chat.config.api.SessionApi
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

/**
 * Observable counterpart of SBRecovery, with the same rules.
 */
class SBObservableRecovery(
    private val connectionService: ConnectionApi,
    private val sessionService: SessionApi
) : ObservablePlatformRecovery() {

    /**
     * Pairs each error with its attempt number from 1; concatMap runs one recovery at a time,
     * emitting the attempt resubscribes the source and a failed recovery ends it, so the third
     * error is passed on.
     */
    override fun apply(observable: Observable<Throwable>): ObservableSource<*> =
        observable.zipWith(Observable.range(1, Int.MAX_VALUE), BiFunction { e: Throwable, attempt: Int -> e to attempt })
            .concatMap { (e, attempt) ->
                SBRecovery.recover(e, attempt, connectionService, sessionService).andThen(Observable.just(attempt))
            }
}
