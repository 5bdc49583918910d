/*
 * Base participant that reads id, nickname and profile image from a wrapped Sendbird user. It
 * keeps an online flag set by callers and compares participants by user id.
 */
package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.Participant
import com.sendbird.android.User

abstract class SBParticipant(
    val sendBirdUser: User
) : Participant {
    /**
     * Starts offline until setOnline is called, and is never read from the Sendbird user.
     */
    private var online: Boolean = false

    val isOnline: Boolean
        get() = online

    override fun getId(): String = sendBirdUser.userId

    override fun getImageUrl(): String? = sendBirdUser.profileUrl

    override fun getName(): String = sendBirdUser.nickname

    fun setOnline(boolean: Boolean) {
        online = boolean
    }

    /**
     * Only the concrete class and the user id count, so an agent and a consumer with the same id
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SBParticipant

        return id == other.id
    }

    override fun hashCode() = id.hashCode()
}
