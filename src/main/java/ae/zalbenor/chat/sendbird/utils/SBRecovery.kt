package ae.zalbenor.chat.sendbird.utils

import ae.zalbenor.chat.api.model.ChatError
import ae.zalbenor.chat.business.utils.PlatformRecovery
import ae.zalbenor.chat.config.api.ConnectionApi
import ae.zalbenor.chat.config.api.SessionApi
import com.sendbird.android.SendBirdException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher

/**
 * retryWhen handler for Single and Completable chat calls. A call that failed because Sendbird was
 * not connected is retried after connecting; one that failed on an invalid, expired or revoked
 * session token is retried after a new chat session is fetched and connected. Any other error, or
 * a failure after MAX_RETRIES retries, is passed on.
 */
class SBRecovery(
    private val connectionService: ConnectionApi,
    private val sessionService: SessionApi
) : PlatformRecovery() {

    override fun apply(observable: Flowable<Throwable>): Publisher<*> =
        observable.zipWith(Flowable.range(1, Int.MAX_VALUE), BiFunction { e: Throwable, attempt: Int -> e to attempt })
            .concatMap { (e, attempt) -> recover(e, attempt, connectionService, sessionService).andThen(Flowable.just(attempt)) }

    companion object {
        const val MAX_RETRIES = 2
        const val CONNECTION_REQUIRED = 800101
        val SESSION_ERRORS = setOf(400302, 400309, 400310)

        /** Completes when the failed call may run again, or fails with the error. */
        internal fun recover(error: Throwable, attempt: Int, connectionService: ConnectionApi, sessionService: SessionApi): Completable {
            val code = (error as? ChatError)?.code ?: (error as? SendBirdException)?.code
            return when {
                attempt > MAX_RETRIES -> Completable.error(error)
                code == CONNECTION_REQUIRED -> connectionService.connect()
                code in SESSION_ERRORS -> sessionService.fetchNewSessionUser().ignoreElement().andThen(connectionService.connect())
                else -> Completable.error(error)
            }
        }
    }
}
