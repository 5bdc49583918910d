package ae.zalbenor.core.provider.channel

import ae.zalbenor.chat.api.model.AgentConsumerChannel
import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.SupportChannel
import ae.zalbenor.chat.api.model.TextMessage
import ae.zalbenor.chat.listener.ChatListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A chat platform's channels and messages. Platform events (new messages, read receipts, typing,
 * channel changes, unread counts) are reported to the delegate set with setProviderDelegate, while
 * startListening to stopListening.
 */
interface ChannelServiceProvider {
    fun startListening()

    fun stopListening()

    fun setProviderDelegate(providerDelegate: ChatListener)

    /** Whether loadChannels(false) has a next page; only valid after a loadChannels. */
    fun hasMoreChannels(): Boolean

    fun markChannelAsRead(channel: Channel): Completable

    /** The next page of the user's channels, or the first page again with reset. */
    fun loadChannels(reset: Boolean): Single<List<Channel>>

    fun getChannel(channelId: String): Single<Channel>

    /** Reloads the total unread count, which then reaches the delegate's onUnreadCountChanged. */
    fun requestUnreadCountUpdate(): Completable

    fun createAgentConsumerChannel(name: String, participantsId: List<String>, propertyId: String): Single<AgentConsumerChannel>

    fun createPFSupportChannel(name: String, participantsId: List<String>, title: String): Single<SupportChannel>

    /** Emits the message while SENDING, then once stored (SENT), and completes. */
    fun sendMessage(channel: Channel, message: String): Observable<TextMessage>

    /** The page of messages before lastMessageId, or the latest page without it; oldest first. */
    fun loadMessages(channel: Channel, lastMessageId: Long?): Single<List<Message>>

    fun getChannelWithParticipants(participantsId: List<String>, channelType: ChannelType): Single<List<Channel>>

    fun addAgentConsumerChannelProperty(channel: AgentConsumerChannel, propertyId: String)

    fun setTyping(channel: Channel, typing: Boolean)
}
