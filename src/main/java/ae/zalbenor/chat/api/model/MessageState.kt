package ae.zalbenor.chat.api.model

/**
 * State of the message
 *
 */
enum class MessageState {
    /**
     * UNDEFINED stands apart from the delivery stages QUEUED through READ.
     */
    UNDEFINED, QUEUED, SENDING, FAILED, SENT, RECEIVED, READ
}
