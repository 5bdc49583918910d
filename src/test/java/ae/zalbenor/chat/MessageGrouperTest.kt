/*
 * Tests MessageGrouper.isGroupedWithPrevious(list, index). The list is newest first, and the
 * message at index is compared with the newer one at index - 1. It joins that group only when they
 * are under 60 s apart, share a state and share a sender. Each test builds two-item lists, with
 * dates offset from a fixed start so results are repeatable.
 */
package ae.zalbenor.chat

import ae.zalbenor.chat.api.model.LocalTextMessage
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.mapping.SendbirdMapper
import ae.zalbenor.chat.ui.utils.MessageGrouper
import com.sendbird.android.SendBirdTestPeer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Chat lists are newest first; a message joins the group of the newer one just before it. */
@RunWith(RobolectricTestRunner::class)
class MessageGrouperTest {
    private val grouper = MessageGrouper()
    private val start = 1_700_000_000_000L

    /**
     * Same text and default state, so only the time differs between messages.
     */
    private fun text(secondsLater: Int) = LocalTextMessage("hi", Date(start + secondsLater * 1000L))

    @Test
    fun theNewestMessageStartsAGroup() {
        // Index 0 has no newer neighbour, so it always starts a group.
        assertFalse(grouper.isGroupedWithPrevious(listOf(text(10), text(0)), 0))
    }

    @Test
    fun messagesLessThanAMinuteApartAreGrouped() {
        assertTrue(grouper.isGroupedWithPrevious(listOf(text(59), text(0)), 1))
    }

    @Test
    fun messagesAMinuteApartAreNot() {
        // Exactly 60 s apart is the boundary and is not grouped.
        assertFalse(grouper.isGroupedWithPrevious(listOf(text(60), text(0)), 1))
    }

    @Test
    fun aMessageInAnotherStateIsNotGrouped() {
        val failed = text(0).apply { state = MessageState.FAILED }
        // Only 5 s apart, yet the FAILED state splits the group.
        assertFalse(grouper.isGroupedWithPrevious(listOf(text(5), failed), 1))
    }

    @Test
    fun aMessageFromAnotherSenderIsNotGrouped() {
        SendBirdTestPeer.reset()
        val url = SendBirdTestPeer.openChannel("consumer-1", "agent-1", "AGENT_CONSUMER", null)
        val mapper = SendbirdMapper()
        val first = mapper.toMessage(SendBirdTestPeer.sendMessage("consumer-1", url, "Is it available?", "TEXT"))
        val second = mapper.toMessage(SendBirdTestPeer.sendMessage("consumer-1", url, "This week?", "TEXT"))
        val reply = mapper.toMessage(SendBirdTestPeer.sendMessage("agent-1", url, "Yes", "TEXT"))
        // Both are from the same consumer, seconds apart.
        assertTrue(grouper.isGroupedWithPrevious(listOf(second, first), 1))
        assertFalse(grouper.isGroupedWithPrevious(listOf(reply, second), 1))
    }
}
