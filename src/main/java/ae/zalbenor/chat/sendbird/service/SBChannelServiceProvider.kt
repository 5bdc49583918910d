package ae.zalbenor.chat.sendbird.service

import ae.zalbenor.chat.api.model.AgentConsumerChannel
import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ChannelOperation
import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.ChatError
import ae.zalbenor.chat.api.model.EmptyMessage
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageOperation
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.MessageType
import ae.zalbenor.chat.api.model.ParticipantType
import ae.zalbenor.chat.api.model.SupportChannel
import ae.zalbenor.chat.api.model.TextMessage
import ae.zalbenor.chat.business.utils.StringListJsonAdapter
import ae.zalbenor.chat.sendbird.model.SBAgentConsumerChannel
import ae.zalbenor.chat.sendbird.model.SBAgentParticipant
import ae.zalbenor.chat.sendbird.model.SBChannel
import ae.zalbenor.chat.sendbird.model.SBParticipant
import ae.zalbenor.chat.sendbird.model.SBSupportChannel
import ae.zalbenor.chat.sendbird.wrapper.SBGeneralWrapper
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import ae.zalbenor.chat.mapping.SendbirdMapper
import ae.zalbenor.core.provider.channel.ChannelServiceProvider
import ae.zalbenor.chat.listener.ChatListener
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.core.setup.services.AgentLoaderService
import ae.zalbenor.core.setup.services.PropertyLoaderService
import ae.zalbenor.core.setup.services.SessionService
import ae.zalbenor.core.setup.services.loadProperties

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessageParams
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannelParams
import com.sendbird.android.OpenChannel
import com.sendbird.android.UserMessageParams

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable

/**
 * Maps group channels to app channels. AGENT_CONSUMER channels keep a JSON list of property ids
 * under "properties", and PF_SUPPORT channels keep a "title". Both are read and written through
 * moshiAdapters and the metadata calls below.
 */
class SBChannelServiceProvider constructor(private val sendbirdWrapper: SBGeneralWrapper,
                                           private val moshiAdapters: StringListJsonAdapter,
                                           private val configuration: ChatConfiguration,
                                           sessionService: SessionService,
                                           private val propertyLoaderService: PropertyLoaderService,
                                           private val agentLoaderService: AgentLoaderService,
                                           private val factory: SendbirdMapper,
                                           private val schedulerProvider: DataStreamProvider) : ChannelServiceProvider {
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * setProviderDelegate must run before startListening or any load, since every callback uses
     * this field and an unset lateinit throws.
     */
    private lateinit var providerDelegate: ChatListener

    /**
     * This stays null until loadChannels runs, so hasMoreChannels must not be called before the
     * first load.
     */
    private var channelListQuery: GroupChannelListQuery? = null

    override fun startListening() {
        // A CompositeDisposable that has been disposed also disposes anything added to it later,
        // so stopListening followed by startListening needs a fresh container here, or every later
        // subscription would be cancelled at once.
        disposables = CompositeDisposable()

        sendbirdWrapper.addChannelHandler(
            CHANNEL_HANDLER_ID,
            object : SendBird.ChannelHandler() {
                override fun onChannelChanged(channel: BaseChannel) {
                    val mappedChannel = providerDelegate.findChannel(channel.url)

                    // A known channel only gets its base channel reference swapped and sends
                    // UPDATE. An unknown one is added through getOrCreateChannel, which sends no
                    // UPDATE.
                    mappedChannel?.let {
                        (mappedChannel as SBChannel).setChannel(channel)
                        providerDelegate.onChannelOperation(mappedChannel, ChannelOperation.UPDATE)
                    } ?: getOrCreateChannel(channel)
                }

                // Only a Long is provided here, so the deletion is reported with an EmptyMessage
                // that carries it.
                override fun onMessageDeleted(channel: BaseChannel, l: Long) {
                    handleMessageEvent(channel, EmptyMessage(l), MessageOperation.DELETE)
                }

                override fun onUserBanned(channel: BaseChannel, user: User) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserBanned")
                    }
                }

                override fun onMentionReceived(channel: BaseChannel, message: BaseMessage) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onMentionReceived")
                    }
                }

                override fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onMetaCountersDeleted")
                    }
                }

                override fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onMetaCountersCreated")
                    }
                }

                // Besides logging, this callback refreshes the unread count, and the subscription
                // is kept in disposables so stopListening cancels it.
                override fun onChannelHidden(channel: GroupChannel) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onChannelHidden")
                    }

                    disposables.add(
                        requestUnreadCountUpdate()
                            .subscribe()
                    )
                }

                override fun onUserJoined(groupChannel: GroupChannel, user: User) {
                    val channel = getOrCreateChannel(groupChannel)

                    channel?.let {
                        (channel as SBChannel).addParticipant(factory.toUser(user))

                        providerDelegate.onChannelOperation(channel, ChannelOperation.USER_JOIN)
                    }
                }

                override fun onUserDeclinedInvitation(channel: GroupChannel, inviter: User, invitee: User) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserDeclinedInvitation")
                    }
                }

                override fun onUserReceivedInvitation(channel: GroupChannel, inviter: User, invitees: List<User>) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserReceivedInvitation")
                    }
                }

                override fun onUserEntered(channel: OpenChannel, user: User) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserEntered")
                    }
                }

                override fun onChannelDeleted(channelUrl: String, channelType: BaseChannel.ChannelType) {
                    providerDelegate.onChannelRemoved(channelUrl)
                }

                override fun onChannelFrozen(channel: BaseChannel) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onChannelFrozen")
                    }
                }

                override fun onUserMuted(channel: BaseChannel, user: User) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserMuted")
                    }
                }

                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                    handleMessageEvent(
                        channel,
                        factory.toMessage(message),
                        MessageOperation.CREATE
                    )
                }

                override fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onMetaDataDeleted")
                    }
                }

                override fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onMetaCountersUpdated")
                    }
                }

                // Nothing is reported when channel.lastMessage is null. Otherwise that value is mapped and
                // reported as READ.
                override fun onReadReceiptUpdated(channel: GroupChannel) {
                    val lastMessage = channel.lastMessage

                    lastMessage?.let {
                        if (timber.log.Timber.treeCount() > 0) {
                            timber.log.Timber.d("onReadReceiptUpdated readUsers")
                        }
                        val mappedChannel = getOrCreateChannel(channel)

                        mappedChannel?.let {
                            providerDelegate.onMessageStateChanged(
                                mappedChannel, factory.toMessage(
                                    lastMessage,
                                    channel
                                ), MessageState.READ
                            )
                        }
                    }
                }

                // The participant is removed by user.userId, so that value must match the ids stored
                // on the participant.
                override fun onUserLeft(groupChannel: GroupChannel, user: User) {
                    val channel = getOrCreateChannel(groupChannel)

                    channel?.let {
                        (channel as SBChannel).removeParticipant(user.userId)

                        providerDelegate.onChannelOperation(channel, ChannelOperation.USER_LEFT)
                    }
                }

                override fun onUserExited(channel: OpenChannel, user: User) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserExited")
                    }
                }

                override fun onChannelUnfrozen(channel: BaseChannel) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onChannelUnfrozen")
                    }
                }

                override fun onUserUnbanned(channel: BaseChannel, user: User) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserUnbanned")
                    }
                }

                override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                    handleMessageEvent(
                        channel,
                        factory.toMessage(message),
                        MessageOperation.UPDATE
                    )
                }

                // For AGENT_CONSUMER events the map must carry "properties", because the !! throws
                // without it. A missing title becomes an empty string.
                override fun onMetaDataCreated(b: BaseChannel, metaDataMap: Map<String, String>) {
                    val channel = getOrCreateChannel(b)

                    channel?.let {
                        when (channel.type) {
                            ChannelType.AGENT_CONSUMER -> {
                                retrieveProperty(
                                    b.url,
                                    moshiAdapters.deserialize(metaDataMap["properties"]!!)
                                )
                            }
                            ChannelType.PF_SUPPORT -> {
                                val pfSupportChannel =
                                    channel as SBSupportChannel

                                pfSupportChannel.setTitle(
                                    metaDataMap["title"] ?: ""
                                )

                                providerDelegate.onChannelOperation(channel, ChannelOperation.META_UPDATE)
                            }
                            else -> {
                            }
                        }
                    }
                }

                override fun onTypingStatusUpdated(channel: GroupChannel) {
                    val mappedChannel = getOrCreateChannel(channel)

                    mappedChannel?.let {
                        // Every participant's flag is recomputed, so members who are not in
                        // channel.typingMembers are set back to not typing. Ids are compared without regard
                        // to case.
                        val sbParticipants = mappedChannel.participants.map { member -> member as SBParticipant }

                        for (sbParticipant in sbParticipants) {
                            // a participant is typing when one of the channel's typing members has the same id
                            val typing = channel.typingMembers.firstOrNull { typingMember ->
                                typingMember.userId.equals(sbParticipant.id, true)
                            } != null

                            sbParticipant.setOnline(typing)
                        }

                        providerDelegate.onChannelOperation(mappedChannel, ChannelOperation.TYPING)
                    }
                }

                override fun onUserUnmuted(channel: BaseChannel, user: User) {
                    if (timber.log.Timber.treeCount() > 0) {
                        timber.log.Timber.d("onUserUnmuted")
                    }
                }

                // Same handling as the other metadata callback: the "properties" key is required
                // for AGENT_CONSUMER, and the title defaults to empty.
                override fun onMetaDataUpdated(b: BaseChannel, metaDataMap: Map<String, String>) {
                    val channel = getOrCreateChannel(b)

                    channel?.let {
                        when (channel.type) {
                            ChannelType.AGENT_CONSUMER -> {
                                retrieveProperty(
                                    b.url,
                                    moshiAdapters.deserialize(metaDataMap["properties"]!!)
                                )
                            }
                            ChannelType.PF_SUPPORT -> {
                                val pfSupportChannel =
                                    channel as SBSupportChannel

                                pfSupportChannel.setTitle(
                                    metaDataMap["title"] ?: ""
                                )

                                providerDelegate.onChannelOperation(channel, ChannelOperation.META_UPDATE)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        )
    }

    override fun stopListening() {
        // Disposing cancels any pending unread refreshes, metadata reads, agent and property
        // loads. The handler id below must match the one used in startListening.
        disposables.dispose()
        sendbirdWrapper.removeChannelHandler(CHANNEL_HANDLER_ID)
    }

    override fun setProviderDelegate(providerDelegate: ChatListener) {
        this.providerDelegate = providerDelegate
    }

    override fun hasMoreChannels(): Boolean {
        return channelListQuery!!.hasNext()
    }

    override fun markChannelAsRead(channel: Channel): Completable {
        // The returned Completable is lazy, so the unread count is refreshed only when a caller
        // subscribes.
        toGroupChannel(channel)?.markAsRead()
        return requestUnreadCountUpdate()
    }

    override fun loadChannels(reset: Boolean): Single<List<Channel>> {
        return Single.create(object :
            SingleOnSubscribe<List<Channel>> {
            override fun subscribe(emitter: SingleEmitter<List<Channel>>) {
                // The query is kept between calls so each call fetches the next page. On the first
                // call or on reset a new query is built, and the list and query options are
                // applied only then.
                if (channelListQuery == null || reset) {
                    channelListQuery = sendbirdWrapper.createChannelListQuery()
                    channelListQuery!!.setLimit(configuration.channelListOption())
                    channelListQuery!!.setIncludeEmpty(configuration.channelQueryOption())
                }

                channelListQuery!!.next(GroupChannelListQuery.GroupChannelListQueryResultHandler { chanList, e ->
                    e?.let {
                        emitter.onError(ChatError(e.code, e.message ?: ""))
                    } ?: run {
                        val channelList = ArrayList<Channel>()

                        for (groupChannel in chanList) {
                            channelList.add(factory.toChannel(groupChannel))
                        }

                        // The list is emitted before the metadata refresh and participant lookups
                        // start, so subscribers first get bare channels; titles, properties and
                        // agent details arrive later through the delegate's onChannelChanged.
                        emitter.onSuccess(channelList)

                        for (channel in channelList) {
                            // refresh channel metadata
                            when (channel.type) {
                                ChannelType.AGENT_CONSUMER -> {
                                    refreshChannelMetaData(
                                        channel as SBChannel,
                                        listOf("properties")
                                    )
                                }
                                ChannelType.PF_SUPPORT -> {
                                    refreshChannelMetaData(
                                        channel as SBChannel,
                                        listOf("title")
                                    )
                                }
                                else -> {
                                }
                            }

                            retrieveParticipantDetails(channel)
                        }
                    }
                })
            }
        })
    }

    override fun getChannel(channelId: String): Single<Channel> {
        return Single.create { emitter ->
            val query = sendbirdWrapper.createChannelListQuery()
            query.setIncludeEmpty(configuration.channelQueryOption())
            query.setChannelUrlsFilter(listOf(channelId))

            query.next(GroupChannelListQuery.GroupChannelListQueryResultHandler { list, e ->
                if (e != null) {
                    emitter.onError(ChatError(e.code, e.message ?: ""))
                } else {
                    // An empty result fails with NoSuchElementException carrying the requested id.
                    // A channel found here is registered with the delegate if it was unknown.
                    val channel = if (list.isNullOrEmpty()) null else getOrCreateChannel(list[0])

                    channel?.let {
                        emitter.onSuccess(channel)
                    } ?: emitter.onError(NoSuchElementException(channelId))
                }
            })
        }
    }

    override fun requestUnreadCountUpdate(): Completable {
        // defer calls loadUnreadCount again on each subscription. The count goes to the delegate,
        // and callers only learn about completion or error.
        return Completable.defer {
            sendbirdWrapper.loadUnreadCount()
                .subscribeOn(schedulerProvider.io())
                .doOnSuccess { providerDelegate.onUnreadCountChanged(it) }
                .ignoreElement()
        }
    }

    override fun createAgentConsumerChannel(
        name: String,
        participantsId: List<String>,
        propertyId: String
    ): Single<AgentConsumerChannel> {
        // A channel of the same type whose members include every given id is reused, so repeated
        // calls don't create duplicates. The property id is added to whichever channel is
        // returned.
        return Single.defer {
            findChannelsWithParticipants(
                participantsId,
                ChannelType.AGENT_CONSUMER
            ).flatMap { groupChannels ->
                groupChannels.firstOrNull()?.let { Single.just(it) }
                    ?: createAgentConsumerChannel(participantsId)
                        .subscribeOn(schedulerProvider.io())
            }.map { groupChannel ->
                val channel = getOrCreateChannel(groupChannel) as AgentConsumerChannel
                // This is asynchronous, so the channel emitted next may not hold the new property
                // yet.
                addAgentConsumerChannelProperty(channel, propertyId)
                channel
            }
        }
    }

    override fun createPFSupportChannel(
        name: String,
        participantsId: List<String>,
        title: String
    ): Single<SupportChannel> {
        return Single.defer {
            findChannelsWithParticipants(
                participantsId,
                ChannelType.PF_SUPPORT
            ).flatMap { list ->
                list.firstOrNull()?.let { Single.just(it) }
                    ?: createPFSupportChannel(participantsId)
            }.map { groupChannel ->
                val channel = getOrCreateChannel(groupChannel) as SupportChannel
                // The title is written every time, so it also overwrites the title of a reused
                // channel.
                updateChannelMetaData(
                    channel,
                    mapOf("title" to title)
                )
                channel
            }
        }
    }

    override fun sendMessage(channel: Channel, message: String): Observable<TextMessage> {
        // The pending copy returned by the send call is emitted as SENDING. The callback emits the
        // stored copy as SENT and completes, or fails with code 103. A channel with no group
        // channel fails with code 105 and sends nothing.
        return Observable.create { emitter ->
            val params: UserMessageParams = UserMessageParams()

            params.setMessage(message)
            params.setCustomType(MessageType.TEXT.name)
            params.setPushNotificationDeliveryOption(BaseMessageParams.PushNotificationDeliveryOption.DEFAULT)

            val groupChannel = toGroupChannel(channel)

            if (groupChannel == null) {
                emitter.onError(
                    ChatError(
                        105,
                        ""
                    )
                )
            } else {
                val pendingMessage = groupChannel.sendUserMessage(params, BaseChannel.SendUserMessageHandler { userMessage, e ->
                    if (e != null) {
                        emitter.onError(ChatError(103, e.message ?: ""))
                    } else {
                        val m = factory.toMessage(userMessage) as TextMessage
                        m.state = MessageState.SENT
                        emitter.onNext(m)
                        emitter.onComplete()
                    }
                })

                val m = factory.toMessage(pendingMessage) as TextMessage
                m.state = MessageState.SENDING
                emitter.onNext(m)
            }
        }
    }

    override fun loadMessages(
        channel: Channel,
        lastMessageId: Long?
    ): Single<List<Message>> {
        return Single.create { emitter ->
            val groupChannel: GroupChannel? = toGroupChannel(channel)

            if (groupChannel == null) {
                // Unsupported channel types yield an empty page rather than an error.
                emitter.onSuccess(ArrayList<Message>())
            } else {
                // With a lastMessageId the page is fetched relative to that id. Without one the
                // other call path fetches the first page. Both paths use the same page size and
                // report failures as code 104.
                lastMessageId?.let { id ->
                    groupChannel.getPreviousMessagesById(
                        id, false,
                        configuration.messagePageSize(), false, BaseChannel.MessageTypeFilter.ALL,
                        null, BaseChannel.GetMessagesHandler { messages, e ->
                            e?.let {
                                emitter.onError(ChatError(104, e.message ?: ""))
                            } ?: run {
                                val msgList: ArrayList<Message> = ArrayList()

                                messages.forEach { m ->
                                    msgList.add(factory.toMessage(m, groupChannel))
                                }

                                emitter.onSuccess(msgList)
                            }
                        })
                } ?: run {
                    groupChannel.createPreviousMessageListQuery().load(
                        configuration.messagePageSize(), false,
                        com.sendbird.android.PreviousMessageListQuery.MessageListQueryResult { messages, e ->
                            e?.let {
                                emitter.onError(ChatError(104, e.message ?: ""))
                            } ?: run {
                                val msgList: ArrayList<Message> = ArrayList()

                                messages.forEach { m ->
                                    msgList.add(factory.toMessage(m, groupChannel))
                                }

                                emitter.onSuccess(msgList)
                            }
                        })
                }
            }
        }
    }

    override fun getChannelWithParticipants(
        participantsId: List<String>,
        channelType: ChannelType
    ): Single<List<Channel>> {
        // These channels come straight from factory.toChannel and are never passed to the
        // delegate's addChannel, unlike getOrCreateChannel. Metadata and participant results for
        // them still report through onChannelChanged.
        return Single.defer { findChannelsWithParticipants(
            participantsId,
            channelType
        ).map { channelList ->
            val channels = channelList.map { channel ->
                factory.toChannel(channel)
            }

            channels.forEach { channel ->
                // retrieve any additional participant details if available
                retrieveParticipantDetails(channel)

                when (channel.type) {
                    ChannelType.AGENT_CONSUMER -> {
                        refreshChannelMetaData(
                            channel as SBChannel,
                            listOf("properties")
                        )
                    }

                    ChannelType.PF_SUPPORT -> {
                        refreshChannelMetaData(
                            channel as SBChannel,
                            listOf("title")
                        )
                    }

                    else -> {
                    }
                }
            }

            channels
        } }
    }

    override fun addAgentConsumerChannelProperty(channel: AgentConsumerChannel, propertyId: String) {
        (channel as SBChannel).baseChannel?.let {
            disposables.add(
                getChannelMetaData(it, listOf(
                    "properties"
                )).subscribeOn(schedulerProvider.io())
                    .subscribe({ metaData ->
                        // A new channel has no properties yet: its first one is written now.
                        val propertyList = metaData["properties"]?.let { moshiAdapters.deserialize(it) }.orEmpty().toMutableList()

                        if (!propertyList.contains(propertyId)) {
                            propertyList.add(propertyId)

                            updateChannelMetaData(
                                channel,
                                mapOf("properties" to moshiAdapters.serialize(
                                    propertyList
                                ))
                            )
                        }
                    }, {
                        // errors while reading the meta data are ignored
                    })
            )
        }
    }

    override fun setTyping(channel: Channel, typing: Boolean) {
        val groupChannel: GroupChannel? = toGroupChannel(channel)

        if (typing) {
            groupChannel?.startTyping()
        } else {
            groupChannel?.endTyping()
        }
    }

    // retrieves additional details of the channel participants where available
    private fun retrieveParticipantDetails(
        channel: Channel) {
        // Only AGENT participants trigger a lookup, and each success sends one USER_UPDATE.
        // Because of flatMapCompletable, one failed load ends the whole chain, so other agents'
        // updates may not arrive. Errors are swallowed by the empty handlers.
        disposables.add(
            Observable.fromIterable(channel.participants)
                .subscribeOn(schedulerProvider.io())
                .flatMapCompletable { participant ->
                    when (participant.type) {
                        ParticipantType.AGENT -> {
                            val agentId: String = (participant as SBAgentParticipant).sendBirdUser.getMetaData("agentId")

                            agentLoaderService.lookupParticipant(agentId)
                                .onErrorResumeNext { error: Throwable ->
                                    Single.error(error)
                                }
                                .map { agentDetails ->
                                    participant.setAgentDetails(agentDetails)
                                }
                                .ignoreElement().doOnComplete {
                                    providerDelegate.onChannelOperation(
                                        channel,
                                        ChannelOperation.USER_UPDATE
                                    )
                                }
                        }
                        else -> {
                            Completable.complete()
                        }
                    }
                }
                .subscribe({
                }, {
                }))
    }

    private fun retrieveProperty(
        channelId: String, propertyList: List<String>) {
        // The channel is resolved through the delegate before properties load. Errors from either
        // step are ignored.
        disposables.add(providerDelegate.getChannel(channelId)
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { channel ->
                    disposables.add(propertyLoaderService.loadProperties(channel, propertyList).subscribe({ properties ->
                        (channel as SBAgentConsumerChannel).setProperties(properties)
                        providerDelegate.onChannelOperation(channel, ChannelOperation.META_UPDATE)
                    }, {}))
                },
                {
                }
            )
        )
    }

    private fun createAgentConsumerChannel(
        participantsId: List<String>
    ): Single<GroupChannel> {
        return Single.create(object :
            SingleOnSubscribe<GroupChannel> {
            override fun subscribe(emitter: SingleEmitter<GroupChannel>) {
                val params = GroupChannelParams()
                params.addUserIds(participantsId)
                params.setCustomType(ChannelType.AGENT_CONSUMER.name)
                params.setPublic(configuration.channelCreationOption())
                params.setDistinct(false)

                sendbirdWrapper.createChannel(params) { channel: GroupChannel?, e: SendBirdException? ->
                    channel?.let {
                        emitter.onSuccess(channel)
                    } ?: run {
                        emitter.onError(ChatError(e!!.code, e.message ?: ""))
                    }
                }
            }
        })
    }

    private fun findChannelsWithParticipants(
        participantsId: List<String>, channelType: ChannelType
    ): Single<List<GroupChannel>> {
        return Single.create(object :
            SingleOnSubscribe<List<GroupChannel>> {
            override fun subscribe(emitter: SingleEmitter<List<GroupChannel>>) {
                val query = sendbirdWrapper.createChannelListQuery()
                query.setIncludeEmpty(configuration.channelQueryOption())
                query.setCustomTypesFilter(listOf(channelType.name))
                // With AND, only channels whose members include every listed id match. Combined
                // with the custom-type filter, this limits the results to one channel type.
                query.setUserIdsIncludeFilter(participantsId, GroupChannelListQuery.QueryType.AND)

                query.next(GroupChannelListQuery.GroupChannelListQueryResultHandler { channelList, e ->
                    if (e != null) {
                        emitter.onError(ChatError(e.code, e.message ?: ""))
                    } else {
                        emitter.onSuccess(channelList)
                    }
                })
            }
        })
    }

    private fun createPFSupportChannel(
        participantsId: List<String>
    ): Single<GroupChannel> {
        return Single.create(object :
            SingleOnSubscribe<GroupChannel> {
            override fun subscribe(emitter: SingleEmitter<GroupChannel>) {
                val params = GroupChannelParams()
                params.addUserIds(participantsId)
                params.setCustomType(ChannelType.PF_SUPPORT.name)
                params.setPublic(configuration.channelCreationOption())
                params.setDistinct(false)

                sendbirdWrapper.createChannel(params) { channel: GroupChannel?, e: SendBirdException? ->
                    channel?.let {
                        emitter.onSuccess(channel)
                    } ?: run {
                        emitter.onError(ChatError(e!!.code, e.message ?: ""))
                    }
                }
            }
        })
    }

    private fun getOrCreateChannel(
        channel: BaseChannel
    ): Channel? {
        // Channels are matched by channel.url. An unknown channel is registered with the delegate
        // before its metadata and participant lookups start, so later events for the same channel
        // find this instance instead of mapping a second copy.
        val providerChannel: Channel? = providerDelegate.findChannel(channel.url)

        if (providerChannel == null) {
            // chat provider does not have a copy of this channel
            val newChannel = factory.toChannel(channel)

            // notify chat provider
            providerDelegate.onChannelUpdated(newChannel)

            when (newChannel.type) {
                ChannelType.AGENT_CONSUMER -> {
                    // fetch meta data if available
                    refreshChannelMetaData(newChannel as SBChannel,
                        listOf("properties"))
                }

                ChannelType.PF_SUPPORT -> {
                    // fetch meta data if available
                    refreshChannelMetaData(newChannel as SBChannel,
                        listOf("title"))
                }

                else -> {
                }
            }

            retrieveParticipantDetails(newChannel)

            return newChannel
        }

        return providerChannel
    }

    private fun getChannelMetaData(
        channel: BaseChannel,
        keys: List<String>
    ): Single<Map<String, String>> {
        return Single.create { emitter ->
            channel.getMetaData(keys, BaseChannel.MetaDataHandler { map, e ->
                if (e != null) {
                    emitter.onError(ChatError(e.code, e.message ?: ""))
                } else {
                    emitter.onSuccess(map)
                }
            })
        }
    }

    /**
     * The local title or property load is applied only after the server write succeeds. For
     * AGENT_CONSUMER the map must contain "properties", or checkNotNull throws inside the
     * callback. Write errors go to Timber.e and are not passed to the caller.
     */
    private fun updateChannelMetaData(
        channel: Channel,
        map: Map<String, String>
    ) {
        (channel as SBChannel).baseChannel.updateMetaData(map, BaseChannel.MetaDataHandler { _, e ->
            e?.let {
                timber.log.Timber.e(ChatError(e.code, e.message ?: ""))
            } ?: run {
                when (channel.type) {
                    ChannelType.AGENT_CONSUMER -> {
                        retrieveProperty(
                            channel.id,
                            moshiAdapters.deserialize(checkNotNull(map["properties"]) { "" })
                        )
                    }
                    ChannelType.PF_SUPPORT -> {
                        (channel as SBSupportChannel).setTitle(
                            map["title"]
                                ?: ""
                        )

                        providerDelegate.onChannelOperation(channel, ChannelOperation.META_UPDATE)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun refreshChannelMetaData(channel: SBChannel,
                                       keys: List<String>) {
        channel.baseChannel.getMetaData(keys, BaseChannel.MetaDataHandler { map, e ->
            e?.let {
                timber.log.Timber.e(ChatError(e.code, e.message ?: ""
                ))
            } ?: run {
                when (channel.type) {
                    ChannelType.AGENT_CONSUMER -> {
                        // Unlike the metadata event handlers, a refresh that returns no
                        // "properties" key is skipped quietly.
                        map["properties"]?.let {
                            retrieveProperty(
                                channel.id,
                                moshiAdapters.deserialize(it)
                            )
                        }
                    }
                    ChannelType.PF_SUPPORT -> {
                        (channel as SBSupportChannel).setTitle(
                            map["title"]
                                ?: ""
                        )

                        providerDelegate.onChannelOperation(channel, ChannelOperation.META_UPDATE)
                    }
                    else -> {
                        if (timber.log.Timber.treeCount() > 0) {
                            timber.log.Timber.e("UNSUPPORTED CHANNEL TYPE")
                        } else Unit
                    }
                }
            }
        })
    }

    private fun handleMessageEvent(
        channel: BaseChannel,
        message: Message,
        operation: MessageOperation
    ) {
        // A message for an unknown channel registers that channel first. The unread count is
        // refreshed on every message event, even when no channel is mapped.
        val mappedChannel = getOrCreateChannel(channel)

        mappedChannel?.let {
            providerDelegate.onMessageOperation(mappedChannel, message, operation)
        }

        disposables.add(requestUnreadCountUpdate().subscribe())
    }

    private fun getAgentConsumerChannelMetaData(
        groupChannel: GroupChannel
    ) {
        disposables.add(this.getChannelMetaData(
            groupChannel,
            listOf("properties")
        ).subscribeOn(schedulerProvider.io())
            .subscribe({ metaData ->
                retrieveProperty(
                    groupChannel.url,
                    moshiAdapters.deserialize(checkNotNull(metaData["properties"]) { "" })
                )
            }, {
                // errors while reading the meta data are ignored
            }))
    }

    /**
     * Only AGENT_CONSUMER and PF_SUPPORT map to a group channel. Callers treat null as an
     * unsupported type: sending fails, loading returns an empty list, and typing and read calls do
     * nothing.
     */
    private fun toGroupChannel(channel: Channel): GroupChannel? {
        return when (channel.type) {
            ChannelType.AGENT_CONSUMER -> {
                (channel as SBAgentConsumerChannel).baseChannel as GroupChannel
            }
            ChannelType.PF_SUPPORT -> {
                (channel as SBSupportChannel).baseChannel as GroupChannel
            }
            else -> {
                null
            }
        }
    }

    companion object {
        /**
         * addChannelHandler and removeChannelHandler both use this id, so the pair always refers
         * to the same handler.
         */
        private const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_ID"
    }
}
