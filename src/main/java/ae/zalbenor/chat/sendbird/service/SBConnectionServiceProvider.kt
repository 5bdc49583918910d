package ae.zalbenor.chat.sendbird.service

import ae.zalbenor.chat.api.model.ChatError
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.listener.ChatClient
import ae.zalbenor.chat.listener.ConnectionStatusListener
import ae.zalbenor.chat.mapping.SendbirdMapper
import ae.zalbenor.chat.sendbird.wrapper.SBGeneralWrapper
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The app user's connection to Sendbird: init with the app id (configuration.sendbirdAppId), connect
 * with the chat session user's id and token, push token registration, and reconnection events.
 * Errors become ChatError with the Sendbird code.
 */
class SBConnectionServiceProvider(
    private val wrapper: SBGeneralWrapper,
    private val factory: SendbirdMapper
) : ChatClient {

    override fun configure(configuration: ChatConfiguration): Completable = Completable.fromAction {
        if (!wrapper.init(configuration.sendbirdAppId)) throw ChatError(INVALID_CONFIGURATION, "No Sendbird app id")
    }

    /** Connects as the session user and gives back that user as a participant. */
    override fun connect(user: SessionUser): Single<Participant> = Single.create { emitter ->
        SendBird.connect(user.id, user.sessionToken) { sbUser, e ->
            if (e != null) emitter.onError(e.toChatError()) else emitter.onSuccess(factory.toUser(sbUser))
        }
    }

    /** Registers the push token of this device for the connected user. */
    override fun registerPushToken(token: String): Completable = Completable.create { emitter ->
        SendBird.registerPushTokenForCurrentUser(token) { status, e ->
            if (e != null || status == SendBird.PushTokenRegistrationStatus.ERROR) {
                emitter.onError(e?.toChatError() ?: ChatError(INVALID_CONFIGURATION, "Push token not registered"))
            } else {
                emitter.onComplete()
            }
        }
    }

    /** Reconnection after a network loss: started, succeeded or failed. */
    override fun addConnectionListener(listener: ConnectionStatusListener) {
        SendBird.addConnectionHandler(CONNECTION_HANDLER_ID, object : SendBird.ConnectionHandler {
            override fun onReconnectStarted() = listener.onConnectionStatusChanged(ConnectionStatus.CONNECTING)
            override fun onReconnectSucceeded() = listener.onConnectionStatusChanged(ConnectionStatus.ONLINE)
            override fun onReconnectFailed() = listener.onConnectionStatusChanged(ConnectionStatus.OFFLINE)
        })
    }

    /** Stops pushes to this device for the user, then disconnects. */
    override fun unregisterPushAndDisconnect(userId: String): Completable = Completable.create { emitter ->
        SendBird.unregisterPushTokenAllForCurrentUser { emitter.onComplete() }
    }.onErrorComplete().andThen(disconnect())

    override fun disconnect(): Completable = Completable.create { emitter ->
        SendBird.disconnect { emitter.onComplete() }
    }

    fun isConnected(): Boolean = SendBird.getConnectionState() == SendBird.ConnectionState.OPEN

    private fun SendBirdException.toChatError() = ChatError(code, message ?: "")

    companion object {
        private const val CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_ID"
        private const val INVALID_CONFIGURATION = 800100
    }
}
