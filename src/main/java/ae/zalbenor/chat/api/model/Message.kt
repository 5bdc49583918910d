package ae.zalbenor.chat.api.model

import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import java.util.Date

/**
 * Message info for chat
 *
 */
interface Message : Comparable<Message>, MessageUiMarker {
    val id: Long
    val author: Participant?
    var state: MessageState
    val type: MessageType
    val createdAt: Date?

    /**
     * Sorts newest first: a later createdAt compares lower, and equal times put the higher id
     * first. Example: 10:05 sorts before 10:00.
     */
    override fun compareTo(other: Message): Int {
        // Without createdAt on both, the id decides; otherwise this message without createdAt
        // compares lower than any other.
        if (createdAt == null && other.createdAt == null) return other.id.compareTo(id)
        if (createdAt == null) return -1
        if (other.createdAt == null) return 1

        var comparisonResult = other.createdAt!!.compareTo(createdAt!!)
        if (comparisonResult == 0) {
            comparisonResult = if (other.id < id) -1 else if (other.id == id) 0 else 1
        }

        return comparisonResult
    }

}
