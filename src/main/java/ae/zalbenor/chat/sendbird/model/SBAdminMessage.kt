/*
 * Adapts a Sendbird admin message to the app's admin message type. Id, text and creation time are
 * read from the wrapped message on each access; only the state is stored here.
 */
package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.AdminMessage as ChatAdminMessage
import com.sendbird.android.AdminMessage
import java.util.Date

class SBAdminMessage(private val sbMessage: AdminMessage) : ChatAdminMessage {
    override val type: MessageType
        get() = MessageType.ADMIN

    /**
     * Starts as UNDEFINED and can be changed by callers.
     */
    override var state: MessageState = MessageState.UNDEFINED

    /**
     * Date takes the wrapped timestamp as milliseconds since the epoch.
     */
    override val createdAt: Date
        get() = Date(sbMessage.createdAt)

    override val id: Long
        get() = sbMessage.messageId

    override val message: String
        get() = sbMessage.message

    /**
     * Two wrappers are equal when id, message text and state match; creation time is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SBAdminMessage

        if (this.id != other.id) return false
        if (this.message != other.message) return false
        if (this.state != other.state) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal messages hash alike; because state is
     * mutable, changing it changes the hash of a message held in a hash set.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
