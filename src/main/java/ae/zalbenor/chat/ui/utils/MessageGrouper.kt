package ae.zalbenor.chat.ui.utils

import ae.zalbenor.chat.api.model.Message
import java.util.Date

/**
 * Follows the rules:
 * -  Messages from the same sender sent in a 1-minute window
 * -  Messages having the same state
 */
class MessageGrouper {

    companion object {
        private const val ONE_MINUTE = 1 * 60 * 1000L
    }

    /**
     * False when either date is null. Computes b minus a in milliseconds and needs it strictly
     * below 60,000.
     */
    private fun isWithinOneMinute(a: Date?, b: Date?): Boolean =
        a?.let { a -> b?.let { b -> b.time - a.time < ONE_MINUTE } ?: false } ?: false

    /**
     * Position 0 is never grouped. Otherwise author, state and createdAt are compared with the
     * message just before it; author uses equals.
     */
    fun isGroupedWithPrevious(messages: List<Message>, position: Int): Boolean {
        if (position > 0) {
            val previous = position - 1
            if (
                messages[previous].author == messages[position].author &&
                messages[previous].state == messages[position].state &&
                isWithinOneMinute(messages[position].createdAt, messages[previous].createdAt)
            ) { // current item matches the previous one, so it is grouped with it
                return true
            }
        }
        return false
    }
}
