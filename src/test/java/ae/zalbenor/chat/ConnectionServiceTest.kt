/*
 * Tests how ConnectionServiceImpl reports status and how SBRecovery retries failed chat calls,
 * using ChatServices. SendBirdTestPeer drops, restores or fails the connection, and idle()
 * delivers the resulting callbacks. A fresh subscriber to observeConnectionStatus() gets exactly
 * the current status, which is why several tests check status with a new subscription after the
 * fact.
 */
package ae.zalbenor.chat

import ae.zalbenor.chat.api.model.ChatError
import ae.zalbenor.chat.api.model.ConnectionStatus.CONNECTING
import ae.zalbenor.chat.api.model.ConnectionStatus.NOT_AVAILABLE
import ae.zalbenor.chat.api.model.ConnectionStatus.OFFLINE
import ae.zalbenor.chat.api.model.ConnectionStatus.ONLINE
import ae.zalbenor.chat.api.model.ConnectionStatus.UNDEFINED
import ae.zalbenor.chat.sendbird.utils.SBRecovery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdTestPeer
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionServiceTest {
    private lateinit var chat: ChatServices

    @Before
    fun setUp() {
        SendBirdTestPeer.reset()
        chat = ChatServices()
    }

    /**
     * Subscribes to connect() and runs the Sendbird callback. The result is not checked here.
     */
    private fun connect() {
        chat.connection.connect().test()
        idle()
    }

    @Test
    fun connectingGoesOnlineAsTheSessionUser() {
        // Subscribed before connecting, so the initial UNDEFINED is seen too.
        val statuses = chat.connection.observeConnectionStatus().test()
        connect()
        statuses.assertValues(UNDEFINED, CONNECTING, ONLINE)
        assertEquals("agent-1", SendBird.getCurrentUser().userId)
    }

    @Test
    fun aDroppedConnectionReconnectsOrGoesOffline() {
        connect()
        // Subscribed after connecting, so the first value is the current ONLINE.
        val statuses = chat.connection.observeConnectionStatus().test()
        SendBirdTestPeer.dropConnection(); idle()
        SendBirdTestPeer.restoreConnection(); idle()
        SendBirdTestPeer.dropConnection(); idle()
        // A drop followed by a failed reconnect ends in OFFLINE, not a second ONLINE.
        SendBirdTestPeer.failReconnect(); idle()
        statuses.assertValues(ONLINE, CONNECTING, ONLINE, CONNECTING, OFFLINE)
    }

    @Test
    fun withoutNetworkTheConnectionIsOffline() {
        // The connection is down before connect(), so connecting fails with code 800120.
        SendBirdTestPeer.dropConnection()
        val result = chat.connection.connect().test()
        idle()
        result.assertError { it is ChatError && it.code == 800120 }
        chat.connection.observeConnectionStatus().test().assertValue(OFFLINE)
    }

    @Test
    fun withoutAChatSessionChatIsNotAvailable() {
        // Checked without idle(): the session fetch fails on the trampoline before any Sendbird
        // call. The error passes through unchanged, and status becomes NOT_AVAILABLE.
        chat.session.failure = ChatError(111, "404")
        chat.connection.connect().test().assertError(ChatError(111, "404"))
        chat.connection.observeConnectionStatus().test().assertValue(NOT_AVAILABLE)
    }

    @Test
    fun aCallMadeBeforeConnectingIsRetriedOnceConnected() {
        // Fails with 800101 while Sendbird is not OPEN. SBRecovery connects first and then
        // resubscribes, so the second attempt succeeds.
        val call = Single.fromCallable {
            if (SendBird.getConnectionState() != SendBird.ConnectionState.OPEN) throw ChatError(800101, "")
            "channels"
        }
        val result = call.retryWhen(SBRecovery(chat.connection, chat.session)).test()
        idle()
        result.assertValue("channels")
        chat.connection.observeConnectionStatus().test().assertValue(ONLINE)
    }

    @Test
    fun anExpiredSessionIsReplacedBeforeTheRetry() {
        connect()
        var calls = 0
        // Only the first attempt throws 400309. Recovery fetches one new session before retrying,
        // so fetched ends at 1.
        val result = Single.fromCallable { if (calls++ == 0) throw ChatError(400309, "expired") else "ok" }
            .retryWhen(SBRecovery(chat.connection, chat.session)).test()
        idle()
        result.assertValue("ok")
        assertEquals(1, chat.session.fetched)
    }

    @Test
    fun otherErrorsAndRepeatedFailuresAreNotRetried() {
        connect()
        var calls = 0
        // Code 104 is not retried: exactly one attempt.
        Single.fromCallable<String> { calls++; throw ChatError(104, "") }
            .retryWhen(SBRecovery(chat.connection, chat.session)).test().assertError(ChatError(104, ""))
        assertEquals(1, calls)
        calls = 0
        // 800101 while already connected is retried until the limit, giving the first attempt plus
        // MAX_RETRIES retries.
        Single.fromCallable<String> { calls++; throw ChatError(800101, "") }
            .retryWhen(SBRecovery(chat.connection, chat.session)).test().assertError(ChatError(800101, ""))
        assertEquals(1 + SBRecovery.MAX_RETRIES, calls)
    }
}
