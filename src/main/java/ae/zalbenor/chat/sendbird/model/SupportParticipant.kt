package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.IdentifiedParticipant
import ae.zalbenor.chat.api.model.ParticipantType
import com.sendbird.android.User

/**
 * Sendbird participant that has a support role
 *
 * @property role support type role
 */
internal class SupportParticipant(sendBirdUser: User, private var role: String) :
    SBParticipant(sendBirdUser),
    IdentifiedParticipant {

    /**
     * The role is the key, so participants sharing one role share one key.
     */
    override fun getKey(): String = role
    override fun getType(): ParticipantType = ParticipantType.SUPPORT
}
