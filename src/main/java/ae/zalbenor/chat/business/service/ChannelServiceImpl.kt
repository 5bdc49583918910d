package ae.zalbenor.chat.business.service

import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ChannelMessageContainer
import ae.zalbenor.chat.api.model.ChannelMessageStateContainer
import ae.zalbenor.chat.api.model.ChannelOperation
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.GroupChannel2
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageOperation
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.chat.business.utils.RecoveryFactory
import ae.zalbenor.chat.config.api.ChatApi
import ae.zalbenor.chat.config.api.ConnectionApi
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.listener.ChatListener
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import ae.zalbenor.core.provider.channel.ChannelServiceProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * The app's chat channels over a platform provider, whose delegate it is. It keeps the channels
 * met so far by id and streams their changes, their messages and message states, and the total
 * unread count. The provider listens while the connection is ONLINE. Calls that fail for want of
 * a connection or session are retried through the platform recovery.
 */
class ChannelServiceImpl(
    private val provider: ChannelServiceProvider,
    connectionService: ConnectionApi,
    sessionService: SessionApi,
    recoveryFactory: RecoveryFactory,
    schedulerProvider: DataStreamProvider
) : ChatApi, ChatListener {

    private val channels = ConcurrentHashMap<String, Channel>()
    private val channelOperations = PublishSubject.create<Pair<ChannelOperation, Channel>>().toSerialized()
    private val messageOperations = PublishSubject.create<ChannelMessageContainer>().toSerialized()
    private val messageStates = PublishSubject.create<ChannelMessageStateContainer>().toSerialized()
    private val unreadCount = BehaviorSubject.create<Int>().toSerialized()
    private val recovery = recoveryFactory.createPlatformRecovery(connectionService, sessionService)
    @Volatile private var status = ConnectionStatus.UNDEFINED
    @Volatile private var currentChannelId: String? = null
    private var listening = false

    init {
        provider.setProviderDelegate(this)
        connectionService.observeConnectionStatus().subscribe({ onConnectionStatus(it) }, { Timber.e(it) })
    }

    @Synchronized
    private fun onConnectionStatus(connectionStatus: ConnectionStatus) {
        status = connectionStatus
        when (connectionStatus) {
            ConnectionStatus.ONLINE -> {
                if (!listening) provider.startListening()
                listening = true
                provider.requestUnreadCountUpdate().subscribe({}, { Timber.e(it) })
            }
            ConnectionStatus.OFFLINE, ConnectionStatus.NOT_AVAILABLE -> {
                if (listening) provider.stopListening()
                listening = false
                if (connectionStatus == ConnectionStatus.NOT_AVAILABLE) channels.clear()
            }
            else -> Unit
        }
    }

    // ChatApi

    /** Sends the text: emits the message while SENDING, then once SENT, and completes. */
    override fun sendTextMessage(channelId: String, message: String): Observable<TextualMessage> =
        getChannel(channelId).flatMapObservable { provider.sendMessage(it, message) }.map { it as TextualMessage }

    override fun getChannel(channelId: String): Single<Channel> = Single.defer {
        channels[channelId]?.let { Single.just(it) } ?: provider.getChannel(channelId).retryWhen(recovery)
    }

    override fun getMessages(channelId: String, endTimestamps: Long?): Single<List<Message>> =
        getChannel(channelId).flatMap { provider.loadMessages(it, endTimestamps) }.retryWhen(recovery)

    override fun createChannel(name: String, participantsIds: List<String>, propertyId: String): Single<GroupChannel2> =
        provider.createAgentConsumerChannel(name, participantsIds, propertyId).retryWhen(recovery)

    /** The first page of channels again when isOld (reset) is true, the next page otherwise. */
    override fun getChannels(isOld: Boolean): Single<List<Channel>> =
        provider.loadChannels(isOld).doOnSuccess { list -> list.forEach { channels[it.id] = it } }.retryWhen(recovery)

    override fun hasMoreChannels(): Boolean = try {
        provider.hasMoreChannels()
    } catch (e: NullPointerException) {
        false
    }

    override fun setTyping(channelId: String, isTyping: Boolean) {
        channels[channelId]?.let { provider.setTyping(it, isTyping) }
    }

    override fun isConnected(): Boolean = status == ConnectionStatus.ONLINE

    override fun observeChannelOperations(): Observable<Pair<ChannelOperation, Channel>> = channelOperations.hide()

    override fun findAgentConsumerChannel(name: String, participantsIds: List<String>, channelId: String): Single<GroupChannel2> =
        provider.getChannelWithParticipants(participantsIds, ChannelType.AGENT_CONSUMER)
            .map { list -> list.first() as GroupChannel2 }
            .doOnSuccess { channels[it.id] = it }
            .retryWhen(recovery)

    override fun markChannelRead(channelId: String) {
        channels[channelId]?.let { provider.markChannelAsRead(it).subscribe({}, { e -> Timber.e(e) }) }
    }

    override fun getCurrentChannelId(): String? = currentChannelId

    override fun observeConnectionEvents(): Observable<ChannelMessageContainer> = messageOperations.hide()

    /** While subscribed, the channel is the current one (no in-app alert for its messages). */
    override fun observeMessageOperations(channelId: String): Observable<Pair<MessageOperation, Message>> =
        messageOperations.filter { it.channel.id == channelId }
            .map { Pair(it.operation, it.message) }
            .doOnSubscribe { currentChannelId = channelId }
            .doOnDispose { if (currentChannelId == channelId) currentChannelId = null }

    override fun observeUnreadCount(): Observable<Int> = unreadCount.hide()

    /** Marks every message of the channel read, then refreshes the unread count. */
    override fun markAllMessagesRead(channelId: String): Completable =
        getChannel(channelId).flatMapCompletable { provider.markChannelAsRead(it) }.retryWhen(recovery)

    override fun observeMessageChanges(channelId: String): Observable<Pair<MessageState, Message>> =
        messageStates.filter { it.channel.id == channelId }.map { Pair(it.state, it.message) }

    // ChatListener

    override fun onUnreadCountChanged(unread: Int) = unreadCount.onNext(unread)

    /** Keeps the channel; a channel not met before is announced with CREATE. */
    override fun onChannelUpdated(channel: Channel) {
        if (channels.put(channel.id, channel) == null) channelOperations.onNext(Pair(ChannelOperation.CREATE, channel))
    }

    override fun onChannelOperation(channel: Channel, newOrRemoved: ChannelOperation) =
        channelOperations.onNext(Pair(newOrRemoved, channel))

    override fun onMessageOperation(channel: Channel, message: Message, newOrRemove: MessageOperation) =
        messageOperations.onNext(ChannelMessageContainer(channel, message, newOrRemove))

    override fun onMessageStateChanged(channel: Channel, message: Message, messageState: MessageState) =
        messageStates.onNext(ChannelMessageStateContainer(channel, message, messageState))

    override fun onChannelRemoved(channelId: String) {
        channels.remove(channelId)?.let { channelOperations.onNext(Pair(ChannelOperation.DELETE, it)) }
    }

    override fun findChannel(channelId: String): Channel? = channels[channelId]
}
