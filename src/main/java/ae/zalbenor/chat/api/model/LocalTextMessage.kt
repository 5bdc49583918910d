package ae.zalbenor.chat.api.model

import java.util.Date

/**
 * A text the user wrote before the channel existed; it stays QUEUED until it is sent.
 */
data class LocalTextMessage(override val message: String, override val createdAt: Date) : TextMessage {
    override val id: Long get() = 0
    override var state: MessageState = MessageState.QUEUED
    override val type: MessageType get() = MessageType.TEXT
}
