/*
 * Tests unread counting in both directions. The agent is the app, connected through ChatServices,
 * and the consumer acts through SendBirdTestPeer. Both users and their channel are created before
 * connecting. Each action is followed by idle() so Sendbird events reach the observers.
 */
package ae.zalbenor.chat

import ae.zalbenor.chat.api.model.MessageState
import com.sendbird.android.SendBirdTestPeer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent (the app) chats with a consumer, who acts through SendBirdTestPeer. */
@RunWith(RobolectricTestRunner::class)
class UnreadCountTest {
    private lateinit var chat: ChatServices
    private lateinit var url: String

    @Before
    fun connect() {
        SendBirdTestPeer.reset()
        SendBirdTestPeer.createUser("agent-1", "Maya Haddad", mapOf("agentId" to "2001"))
        SendBirdTestPeer.createUser("consumer-1", "Sara", null)
        url = SendBirdTestPeer.openChannel("consumer-1", "agent-1", "AGENT_CONSUMER", null)
        chat = ChatServices()
        chat.connection.connect().test()
        idle()
    }

    @Test
    fun aReceivedMessageIsUnreadUntilTheAgentReadsTheChannel() {
        // Subscribed before the message arrives, so each update is recorded and last() is the
        // current count.
        val unread = chat.channels.observeUnreadCount().test()
        SendBirdTestPeer.sendMessage("consumer-1", url, "Is it still available?", "TEXT")
        idle()
        assertEquals(1, unread.values().last())

        // Reading clears both the app's count and the count Sendbird keeps for the agent.
        chat.channels.markAllMessagesRead(url).test()
        idle()
        assertEquals(0, unread.values().last())
        assertEquals(0, SendBirdTestPeer.unreadCount("agent-1", url))
    }

    @Test
    fun aSentMessageIsUnreadForTheConsumerUntilTheyReadIt() {
        val states = chat.channels.observeMessageChanges(url).test()
        val sending = chat.channels.sendTextMessage(url, "Yes, it is").test()
        idle()
        sending.assertComplete()
        // The send emits the message twice, first as SENDING and then as SENT.
        assertEquals(listOf(MessageState.SENDING, MessageState.SENT), sending.values().map { it.state })
        assertEquals(1, SendBirdTestPeer.unreadCount("consumer-1", url))

        SendBirdTestPeer.markAsRead("consumer-1", url)
        idle()
        assertEquals(0, SendBirdTestPeer.unreadCount("consumer-1", url))
        // Each change arrives as a state and message pair. single() asserts that the read receipt
        // caused exactly one change.
        assertEquals(MessageState.READ, states.values().single().first)
        assertEquals("Yes, it is", (states.values().single().second as ae.zalbenor.chat.api.model.TextMessage).message)
    }
}
