/*
 * Tests SendbirdMapper on channels and messages created by SendBirdTestPeer. Before each test, an
 * agent, a consumer and a support user are created, with metadata for agentId and role. The agent
 * is then connected, and idle() delivers the connect callback. channel() fetches a GroupChannel by
 * URL through Sendbird's callback. assertError() expects a ChatError with a given code. The tests
 * cover channel types and participants, channel ordering, message types and authors, error codes
 * for unknown types, and read state from the other member's receipt.
 */
package ae.zalbenor.chat

import ae.zalbenor.chat.api.model.AdminMessage
import ae.zalbenor.chat.api.model.AgentConsumerChannel
import ae.zalbenor.chat.api.model.ChannelParticipant
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.ChatError
import ae.zalbenor.chat.api.model.IdentifiedParticipant
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.ParticipantType
import ae.zalbenor.chat.api.model.SupportChannel
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.chat.mapping.SendbirdMapper
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdTestPeer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SendbirdMapperTest {
    private val mapper = SendbirdMapper()

    @Before
    fun connectTheAgent() {
        SendBirdTestPeer.reset()
        // The agentId metadata is on this user only; the support user carries a role instead.
        SendBirdTestPeer.createUser("agent-1", "Maya Haddad", mapOf("agentId" to "2001"))
        SendBirdTestPeer.createUser("consumer-1", "Sara", null)
        SendBirdTestPeer.createUser("support-1", "Support", mapOf("role" to "listing_support"))
        // Sendbird must be initialised before connect. The connect callback is ignored because
        // idle() below is what runs it.
        SendBird.init("app-id", RuntimeEnvironment.getApplication())
        SendBird.connect("agent-1", "token-1") { _, _ -> }
        idle()
    }

    private fun channel(url: String): GroupChannel {
        var channel: GroupChannel? = null
        // The callback is posted to the main looper, so channel stays null until idle() runs. !!
        // fails the test if no channel came back.
        GroupChannel.getChannel(url) { c, _ -> channel = c }
        idle()
        return channel!!
    }

    /**
     * Passes only when a ChatError with the given code is thrown. fail() throws an AssertionError,
     * which is not a ChatError and so escapes the catch.
     */
    private fun assertError(code: Int, call: () -> Unit) = try {
        call()
        fail("expected ChatError $code")
    } catch (e: ChatError) {
        assertEquals(code, e.code)
    }

    @Test
    fun anAgentConsumerChannelHasItsAgentAndConsumer() {
        val url = SendBirdTestPeer.openChannel("consumer-1", "agent-1", "AGENT_CONSUMER", null)
        val mapped = mapper.toChannel(channel(url))
        assertTrue(mapped is AgentConsumerChannel)
        assertEquals(url, mapped.id)
        // Maps each member id to the participant type the mapper gave it.
        val types = mapped.participants.associate { it.id to it.type }
        assertEquals(mapOf("consumer-1" to ParticipantType.CONSUMER, "agent-1" to ParticipantType.AGENT), types)
        assertTrue(mapped.participants.first { it.id == "agent-1" } is ChannelParticipant)
    }

    @Test
    fun channelsWithoutMessagesHaveOneOrder() {
        val first = mapper.toChannel(channel(SendBirdTestPeer.openChannel("consumer-1", "agent-1", "AGENT_CONSUMER", null)))
        val second = mapper.toChannel(channel(SendBirdTestPeer.openChannel("support-1", "agent-1", "AGENT_CONSUMER", null)))
        assertEquals(0, first.compareTo(first))
        // Two channels with no messages must compare antisymmetrically: the sign one way is the
        // negation of the other.
        assertEquals(-Integer.signum(second.compareTo(first)), Integer.signum(first.compareTo(second)))
    }

    @Test
    fun aSupportChannelHasItsSupportMemberByRole() {
        val url = SendBirdTestPeer.openChannel("support-1", "agent-1", "PF_SUPPORT", null)
        val mapped = mapper.toChannel(channel(url))
        assertTrue(mapped is SupportChannel)
        assertEquals(ChannelType.PF_SUPPORT, mapped.type)
        // The support member is found by type. Its key is the value of its role metadata.
        val support = mapped.participants.first { it.type == ParticipantType.SUPPORT } as IdentifiedParticipant
        assertEquals("listing_support", support.key)
    }

    @Test
    fun anUnknownChannelTypeIsError107() {
        val url = SendBirdTestPeer.openChannel("consumer-1", "agent-1", "GROUP_CHAT", null)
        // The custom type GROUP_CHAT has no mapping and raises code 107.
        assertError(107) { mapper.toChannel(channel(url)) }
    }

    @Test
    fun aTextMessageKeepsItsTextAndSender() {
        val url = SendBirdTestPeer.openChannel("consumer-1", "agent-1", "AGENT_CONSUMER", null)
        val message = mapper.toMessage(SendBirdTestPeer.sendMessage("consumer-1", url, "Is it still available?", "TEXT"))
        // Casts in place, so the following lines see a TextualMessage. A wrong type throws
        // ClassCastException.
        message as TextualMessage
        assertEquals(MessageType.TEXT, message.type)
        assertEquals("Is it still available?", message.message)
        assertEquals("consumer-1", message.author.id)
        assertEquals(ParticipantType.CONSUMER, message.author.type)
    }

    @Test
    fun infoAdminAndUnknownMessages() {
        val url = SendBirdTestPeer.openChannel("consumer-1", "agent-1", "AGENT_CONSUMER", null)
        assertEquals(MessageType.INFO, mapper.toMessage(SendBirdTestPeer.sendMessage("consumer-1", url, "Viewing booked", "INFO")).type)
        val admin = mapper.toMessage(SendBirdTestPeer.sendAdminMessage(url, "Chat started", ""))
        assertTrue(admin is AdminMessage)
        assertEquals("Chat started", (admin as AdminMessage).message)
        // Custom type VOICE is unknown, and ADMIN on a user message is refused too. Both raise
        // code 100, while a real admin message maps to AdminMessage.
        assertError(100) { mapper.toMessage(SendBirdTestPeer.sendMessage("consumer-1", url, "?", "VOICE")) }
        assertError(100) { mapper.toMessage(SendBirdTestPeer.sendMessage("consumer-1", url, "?", "ADMIN")) }
    }

    @Test
    fun aMessageTheOtherMemberReadIsRead() {
        val url = SendBirdTestPeer.openChannel("consumer-1", "agent-1", "AGENT_CONSUMER", null)
        val sent = SendBirdTestPeer.sendMessage("agent-1", url, "Yes, it is", "TEXT")
        // The state comes from the channel's read receipts, so the channel is fetched again after
        // the consumer reads.
        assertEquals(MessageState.UNDEFINED, mapper.toMessage(sent, channel(url)).state)
        SendBirdTestPeer.markAsRead("consumer-1", url)
        assertEquals(MessageState.READ, mapper.toMessage(sent, channel(url)).state)
    }
}
