package ae.zalbenor.chat.api.model

/**
 * A text message sent by the chat platform rather than a participant; it has no author.
 */
interface AdminMessage : TextMessage
