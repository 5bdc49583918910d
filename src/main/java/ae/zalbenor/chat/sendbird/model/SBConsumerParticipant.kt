/*
 * A participant of consumer type built on the shared Sendbird user wrapper; it adds only its type
 * and the contact interface.
 */
package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.ParticipantContact
import ae.zalbenor.chat.api.model.ParticipantType
import com.sendbird.android.User

class SBConsumerParticipant(sendBirdUser: User) : SBParticipant(sendBirdUser),
    ParticipantContact {
    override fun getType(): ParticipantType = ParticipantType.CONSUMER
}
