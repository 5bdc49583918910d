package ae.zalbenor.chat.api.model

import java.util.Date

/**
 * Separator row that shows the day of the messages after it.
 */
data class DateMessage(override val createdAt: Date) : Message {
    override val id: Long get() = createdAt.time
    override val author: Participant? get() = null
    override var state: MessageState = MessageState.UNDEFINED
    override val type: MessageType get() = MessageType.DATE
}
