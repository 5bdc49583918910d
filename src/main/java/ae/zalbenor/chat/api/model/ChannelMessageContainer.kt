/*
 * Bundles a message with its channel and the operation applied to it.
 */
package ae.zalbenor.chat.api.model

data class ChannelMessageContainer (
    val channel: Channel,
    val message: Message,
    val operation: MessageOperation
)
