/*
 * A group channel between an agent and a consumer. It builds on the shared Sendbird channel
 * wrapper and adds a list of chat properties that can be replaced.
 */
package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.api.model.GroupChannel2
import ae.zalbenor.chat.mapping.SendbirdMapper
import com.sendbird.android.BaseChannel

class SBAgentConsumerChannel(
    channel: BaseChannel, factory: SendbirdMapper,
    private var propertyList: List<ChatProperty> = mutableListOf()
) : GroupChannel2, SBChannel(channel, factory) {

    override val type: ChannelType
        get() = ChannelType.AGENT_CONSUMER

    override fun getProperties(): List<ChatProperty> = this.propertyList

    /**
     * Replaces the list reference with the one passed in.
     */
    fun setProperties(properties: List<ChatProperty>) {
        propertyList = properties
    }

    /**
     * Besides the base check of type and id, the last message, unread count and properties must
     * match; the first two are read live from the Sendbird channel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SBAgentConsumerChannel

        if (this.id != other.id) return false
        if (this.lastMessage != other.lastMessage) return false
        if (this.unreadCount != other.unreadCount) return false
        if (this.properties != other.properties) return false

        return true
    }

    /**
     * Adds only the properties to the base hash of type and id, so equal channels hash alike.
     */
    override fun hashCode(): Int {
        return 31 * super.hashCode() + properties.hashCode()
    }
}
