/*
 * Bundles a channel, a message and its MessageState as one value.
 */
package ae.zalbenor.chat.api.model

data class ChannelMessageStateContainer(
    val channel: Channel,
    val message: Message,
    val state: MessageState
)
