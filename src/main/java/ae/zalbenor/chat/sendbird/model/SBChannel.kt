/*
 * Base wrapper that exposes a Sendbird channel through the app's channel interface. Id, name,
 * image, last message and unread count are read from the wrapped channel on each access. The
 * participant list is built once, at construction, from the group members and is then changed only
 * through addParticipant and removeParticipant. The mapper turns Sendbird users and messages into
 * app objects.
 */
package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.mapping.SendbirdMapper
import com.sendbird.android.BaseChannel
import com.sendbird.android.GroupChannel

abstract class SBChannel(
    private var channel: BaseChannel,
    private val factory: SendbirdMapper
) : Channel {

    private val participantList = mutableListOf<Participant>()

    /**
     * Only group channels have members, so for other channel types the list starts empty. Members
     * are mapped only here, and a later setChannel does not rebuild the list.
     */
    init {
        if (channel.isGroupChannel) {
            (channel as GroupChannel).members.run {
                participantList.addAll(
                    this.map { factory.toUser(it) }
                )
            }
        }
    }

    override val id: String
        get() = channel.url

    override val imageUrl: String
        get() = channel.coverUrl

    /**
     * Non-group channels and group channels with no last message both give null; the message is
     * mapped again on every read.
     */
    override val lastMessage: Message?
        get() {
            if (channel.isGroupChannel) {
                (channel as GroupChannel).lastMessage?.let {
                    return factory.toMessage(it, channel)
                }
            }
            return null
        }

    override val name: String
        get() = channel.name

    /**
     * Non-group channels always report 0 unread.
     */
    override val unreadCount: Int
        get() {
            if (channel.isGroupChannel)
                return (channel as GroupChannel).unreadMessageCount
            return 0
        }

    override val isMute: Boolean
        get() = false
    override val isEnable: Boolean
        get() = true

    val baseChannel: BaseChannel
        get() = channel

    /**
     * Members of the group channel as participants
     */
    override val participants: List<Participant>
        get() = this.participantList

    /**
     * Equality is by concrete class, type and id (the channel url); subclasses add further fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SBChannel

        if (type != other.type) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    fun getChannel(): BaseChannel = channel

    /**
     * Swaps the wrapped channel so the getters read the new one, while the participants stay as
     * they were.
     */
    fun setChannel(value: BaseChannel) {
        channel = value
    }

    /**
     * There is no duplicate check, so the same participant can be added twice.
     */
    fun addParticipant(participant: Participant) {
        this.participantList.add(participant)
    }

    /**
     * Matches ids ignoring case and removes every match; for example, "AGENT1" removes both
     * "Agent1" and "agent1".
     */
    fun removeParticipant(participantId: String) {
        this.participantList.removeAll { it.id.equals(participantId, true) }
    }

}
