package ae.zalbenor.chat.business.service

import ae.zalbenor.chat.api.model.ChatError
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.business.utils.RecoveryFactory
import ae.zalbenor.chat.config.api.ConnectionApi
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.listener.ChatClient
import ae.zalbenor.chat.listener.ConnectionStatusListener
import ae.zalbenor.chat.sendbird.utils.SBRecovery
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException

/**
 * The app user's chat connection and its status. UNDEFINED until the first connect; CONNECTING
 * while connecting or reconnecting; ONLINE once connected; OFFLINE when disconnected, when the
 * network is missing or reconnection gave up; NOT_AVAILABLE when chat cannot be used (no chat
 * session, invalid configuration).
 */
class ConnectionServiceImpl(
    private val configuration: ChatConfiguration,
    private val client: ChatClient,
    private val sessionService: SessionApi,
    recoveryFactory: RecoveryFactory,
    schedulerProvider: DataStreamProvider
) : ConnectionApi, ConnectionStatusListener {

    private val status = BehaviorSubject.createDefault(ConnectionStatus.UNDEFINED)

    /** The connect in progress, shared by every caller until it ends. */
    private var pending: Completable? = null

    init {
        client.addConnectionListener(this)
    }

    override fun observeConnectionStatus(): Observable<ConnectionStatus> = status.distinctUntilChanged()

    override fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) = setStatus(connectionStatus)

    /**
     * Connects the chat session user (fetched from the backend when none is stored). A rejected
     * session token is retried once with a new session. Completes at once when already ONLINE.
     */
    override fun connect(): Completable = Completable.defer {
        synchronized(this) {
            if (status.value == ConnectionStatus.ONLINE) return@defer Completable.complete()
            pending ?: connectAs(sessionService.getOrFetchSessionUser())
                .onErrorResumeNext { e ->
                    if (code(e) in SBRecovery.SESSION_ERRORS) connectAs(sessionService.fetchNewSessionUser()) else Completable.error(e)
                }
                .doOnSubscribe { setStatus(ConnectionStatus.CONNECTING) }
                .doOnComplete { setStatus(ConnectionStatus.ONLINE) }
                .doOnError { setStatus(if (it is IOException || code(it) == NETWORK_ERROR) ConnectionStatus.OFFLINE else ConnectionStatus.NOT_AVAILABLE) }
                .doFinally { synchronized(this) { pending = null } }
                .cache()
                .also { pending = it }
        }
    }

    override fun reconnectSocket(): Completable = connect()

    /** Disconnects on logout and clears the session user, so the next broker gets their own. */
    override fun disconnectSocket(): Completable =
        Completable.defer { client.disconnect() }.doOnComplete { setStatus(ConnectionStatus.OFFLINE) }
            .andThen(sessionService.logout())

    override fun stopConnecting(): Completable = Completable.defer {
        if (status.value == ConnectionStatus.CONNECTING) client.disconnect().doOnComplete { setStatus(ConnectionStatus.OFFLINE) } else Completable.complete()
    }

    /** Status changes come from Sendbird's callbacks and from callers' threads. */
    private fun setStatus(connectionStatus: ConnectionStatus) = synchronized(status) { status.onNext(connectionStatus) }

    private fun connectAs(user: Single<SessionUser>): Completable =
        user.flatMap { client.configure(configuration).andThen(client.connect(it)) }
            .flatMapCompletable { registerPushToken() }

    /** A push token that cannot be registered does not stop the connection. */
    private fun registerPushToken(): Completable =
        if (!configuration.isPushEnabled) Completable.complete()
        else configuration.fetchToken()
            .flatMapCompletable { if (it.isEmpty()) Completable.complete() else client.registerPushToken(it) }
            .onErrorComplete()

    private fun code(e: Throwable): Int? = (e as? ChatError)?.code

    companion object {
        private const val NETWORK_ERROR = 800120
    }
}
