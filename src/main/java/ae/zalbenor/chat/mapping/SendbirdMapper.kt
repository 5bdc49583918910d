/*
 * Converts Sendbird SDK channels, messages and users into the app's Channel, Message and
 * Participant models. Channel and message kinds come from the SDK objects' custom type strings,
 * matched against the ChannelType and MessageType enum names. A name that isn't an enum value, or
 * a kind not handled, becomes a ChatError with code 107 for channels or 100 for messages. The
 * mapper passes itself into the channel and text-message wrappers it builds.
 */
package ae.zalbenor.chat.mapping

import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.ChatError
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.sendbird.model.SBAdminMessage
import ae.zalbenor.chat.sendbird.model.SBAgentConsumerChannel
import ae.zalbenor.chat.sendbird.model.SBAgentParticipant
import ae.zalbenor.chat.sendbird.model.SBConsumerParticipant
import ae.zalbenor.chat.sendbird.model.SBSupportChannel
import ae.zalbenor.chat.sendbird.model.SBTextMessage
import ae.zalbenor.chat.sendbird.model.SupportParticipant

import com.sendbird.android.BaseChannel
import com.sendbird.android.GroupChannel
import com.sendbird.android.User
import com.sendbird.android.UserMessage
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage

class SendbirdMapper {

    // 107: invalid channel error code
    fun toChannel(channel: BaseChannel): Channel = when {
        // Only channels for which isGroupChannel holds are mapped. Any other BaseChannel throws
        // UnsupportedOperationException, not a ChatError.
        channel.isGroupChannel -> {
            val groupChannel = channel as GroupChannel
            try {
                // valueOf matches the exact, case-sensitive name, so "AGENT_CONSUMER" maps while
                // "agent_consumer" throws IllegalArgumentException, which the catch below turns
                // into code 107.
                when (ChannelType.valueOf(groupChannel.customType)) {
                    ChannelType.AGENT_CONSUMER -> SBAgentConsumerChannel(channel, this)
                    ChannelType.PF_SUPPORT -> SBSupportChannel(channel, this)
                    // UNSUPPORTED is a valid name but is still rejected with code 107.
                    ChannelType.UNSUPPORTED -> throw ChatError(107, "")
                }
            } catch (e: IllegalArgumentException) {
                // A ChatError thrown inside the try is not an IllegalArgumentException, so it
                // passes through unchanged.
                throw ChatError(107, "")
            }
        }
        else -> throw UnsupportedOperationException()
    }


    // 100: invalid message error code
    fun toMessage(message: BaseMessage, channel: BaseChannel? = null): Message {
        return try {
            // AdminMessage instances become admin messages before customType is read, whatever their custom
            // type is.
            val result = if (message is AdminMessage) {
                SBAdminMessage(message)
            } else {
                when (MessageType.valueOf(message.customType)) {
                    // A non-admin message whose custom type says ADMIN is rejected.
                    MessageType.ADMIN -> throw ChatError(100, "")
                    MessageType.TEXT -> SBTextMessage(message as UserMessage, this)
                    // INFO messages reuse the text wrapper and then have their type switched to
                    // INFO.
                    MessageType.INFO -> SBTextMessage(message as UserMessage, this).apply { this.setType(
                        MessageType.INFO) }
                    else -> {
                        throw ChatError(100, "")
                    }
                }
            }
            // The READ state is only set when a channel is passed, isGroupChannel holds for it and getReadMembers(message,
            // false) is non-empty. Otherwise the mapped state stays.
            if (channel != null && channel.isGroupChannel) {
                var groupChannel = channel as GroupChannel
                if (groupChannel.getReadMembers(message, false).isNotEmpty()) {
                    result.state = MessageState.READ
                }
            }
            result
        } catch (e: IllegalArgumentException) {
            throw ChatError(100, "")
        }
    }

    fun toUser(user: User): Participant {
        val metadata = user.metaData
        // Checks run in order, so metadata holding both agentId and role yields an agent
        // participant. Role is used only when agentId is absent, and a user with neither key
        // becomes a consumer.
        return when {
            metadata.containsKey("agentId") -> SBAgentParticipant(user)
            metadata.containsKey("role") -> SupportParticipant(user, metadata["role"]!!)
            else -> SBConsumerParticipant(user)
        }
    }
}
