package ae.zalbenor.chat.api.model

import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker

interface Channel : Comparable<Channel>, MessageUiMarker {

    /**
     * Channel unique identifier
     */
    val id: String

    /**
     * Platform channel type
     */
    val type: ChannelType

    /**
     * Channel name
     */
    val name: String

    /**
     * Channel image URL
     */
    val imageUrl: String

    /**
     * @return last [Message] in the channel if any, null otherwise
     */
    val lastMessage: Message?

    /**
     * @return number of unread [Message]
     */
    val unreadCount: Int

    /**
     * @return the list of participants in the channel
     */
    val participants: List<Participant>

    /**
     * @return true if the channel is enabled to send more messages, false otherwise
     */
    val isEnable: Boolean

    /**
     * @return true if the channel is muted, false otherwise
     */
    val isMute: Boolean

    /**
     * Channels without a dated last message come first, the others are ordered by the date of
     * their last message and then by id
     */
    override fun compareTo(other: Channel): Int = when {
        // Ascending order: an older last message sorts before a newer one, and equal dates fall
        // back to the id, so distinct ids never compare equal here.
        lastMessage?.createdAt != null && other.lastMessage?.createdAt != null -> {
            val result = lastMessage!!.createdAt!!.compareTo(other.lastMessage!!.createdAt!!)
            if (result == 0) {
                id.compareTo(other.id)
            } else {
                result
            }
        }
        lastMessage?.createdAt == null && other.lastMessage?.createdAt == null -> id.compareTo(other.id)
        (lastMessage?.createdAt != null && other.lastMessage?.createdAt == null) -> 1
        else -> -1
    }
}
