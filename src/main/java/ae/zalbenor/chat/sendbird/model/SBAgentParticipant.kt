/*
 * A participant marked as an agent that wraps a Sendbird user. Its optional agent details can be
 * set after creation and are returned as its channel info.
 */
package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.ChannelParticipant
import ae.zalbenor.chat.api.model.ChatAgentDetails
import ae.zalbenor.chat.api.model.ParticipantType
import com.sendbird.android.User

class SBAgentParticipant(
    sendBirdUser: User,
    private var agentDetails: ChatAgentDetails? = null
) : SBParticipant(sendBirdUser), ChannelParticipant {

    override fun getType(): ParticipantType = ParticipantType.AGENT

    /**
     * Agent details attached to this participant, if any
     */
    override fun getChannelInfo(): ChatAgentDetails? = agentDetails

    /**
     * Passing null clears the details.
     */
    fun setAgentDetails(agentDetails: ChatAgentDetails?) {
        this.agentDetails = agentDetails
    }
}
