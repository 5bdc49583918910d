package ae.zalbenor.chat.api.model

import java.util.Date

/**
 * A text message written by a participant (or the platform, for INFO messages), so it always has
 * an author and a creation time. Copies of one message in different states (the pending copy and
 * the stored one) are equivalent.
 */
interface TextualMessage : TextMessage {
    override val author: Participant
    override val createdAt: Date

    fun isEquivalentTo(msg: TextualMessage): Boolean
}
