package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.chat.mapping.SendbirdMapper
import com.sendbird.android.UserMessage
import java.util.Date

/**
 * A chat message with type [MessageType.TEXT]
 *
 * @property sbMessage internal Sendbird model
 * @property factory mapper that creates the message author
 */
internal class SBTextMessage(
    private val sbMessage: UserMessage,
    private val factory: SendbirdMapper
) : TextualMessage {

    /**
     * State starts UNDEFINED and feeds equals and hashCode, so changing it while stored in a hash
     * set makes the entry unreachable.
     */
    override var state = MessageState.UNDEFINED
    private var messageType = MessageType.TEXT

    fun setType(type: MessageType) {
        this.messageType = type
    }

    override fun isEquivalentTo(msg: TextualMessage): Boolean {
        // Equivalence checks only requestId, so a copy with a different state, text or id still counts
        // as equivalent though not equal.
        return (msg is SBTextMessage) && sbMessage.requestId == msg.sbMessage.requestId
    }

    override fun compareTo(other: Message): Int = super.compareTo(other)

    /**
     * Equality ignores type and author; messages differing only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SBTextMessage

        if (state != other.state) return false
        if (message != other.message) return false
        if (sbMessage.requestId != other.sbMessage.requestId) return false
        if (id != other.id) return false

        return true
    }

    override val author: Participant
        get() = factory.toUser(sbMessage.sender)

    override val createdAt: Date get() = Date(sbMessage.createdAt)

    override val id: Long get() = sbMessage.messageId

    override val message: String get() = sbMessage.message

    override val type: MessageType get() = messageType

    /**
     * Hashes only fields that equals also compares, so equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
