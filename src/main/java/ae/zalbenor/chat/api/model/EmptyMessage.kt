package ae.zalbenor.chat.api.model

import java.util.Date

/**
 * Stands for a message known only by its id, such as a deleted one.
 */
data class EmptyMessage(override val id: Long) : Message {
    override val author: Participant? get() = null
    override var state: MessageState = MessageState.UNDEFINED
    override val type: MessageType get() = MessageType.EMPTY
    override val createdAt: Date? get() = null
}
