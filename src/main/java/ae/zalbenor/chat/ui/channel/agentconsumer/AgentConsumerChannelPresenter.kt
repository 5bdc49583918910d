/*
 * Runs a one-to-one chat screen between an agent and a consumer: it finds or creates the channel,
 * keeps a sorted message list in step with live channel streams, and pushes each change to the
 * attached view. setUp is the entry point: with a known channelId it loads that channel, otherwise
 * connectExistingUser looks up an existing channel from the session user and the participant's
 * chat identity, falling back to showing the property and agent alone. When no channel exists yet,
 * the first typed message is held as a local placeholder in itemsList until
 * openNewChannelWithParticipants creates the channel and resends it. Connection status events
 * drive the subscriptions: a fresh ONLINE re-registers the channel listeners, while OFFLINE and
 * NOT_AVAILABLE dispose them. setParticipantId and setPropertyId must be called before setUp,
 * because the lookup and creation paths dereference them with !!.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer

import ae.zalbenor.chat.api.model.AgentConsumerChannel
import ae.zalbenor.chat.api.model.AgentParticipant
import ae.zalbenor.chat.api.model.ApplicationRole
import ae.zalbenor.chat.api.model.ChannelOperation
import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ChatParticipant
import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.ConsumerParticipant
import ae.zalbenor.chat.api.model.LocalTextMessage
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageOperation
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.ParticipantType
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.chat.sendbird.model.SBParticipant
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import ae.zalbenor.chat.core.Chat
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.config.tracking.ScreenTracker
import ae.zalbenor.chat.config.api.ParticipantLookup
import ae.zalbenor.chat.config.api.PropertyApi
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.module.ChatModule
import ae.zalbenor.library.common.ErrorHandler
import ae.zalbenor.model.Screen

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * Generic over the view type so the inherited mvpView is typed as V; every view call goes through
 * mvpView?. and so does nothing while no view is set.
 */
internal class AgentConsumerChannelPresenter<V : AgentConsumerChannelMvpView> constructor(
    errorHandler: ErrorHandler,
    private val chat: Chat,
    private val configuration: ChatConfiguration,
    private val schedulerProvider: DataStreamProvider,
    private val propertyLoaderService: PropertyApi,
    private val agentLoaderService: ParticipantLookup,
    private val sessionService: SessionApi,
    private val chatService: ChatModule,
    private val analyticsManager: ScreenTracker
) :
    BasePresenter<V>(errorHandler), AgentConsumerChannelMvpPresenter<V> {

    /**
     * Last status handled by setupConnectionStatus; it is assigned only after the handler runs, so
     * inside the handler it still holds the previous status, which is what detects a fresh ONLINE.
     */
    override var connectionStatus: ConnectionStatus? = null
        private set
    /**
     * Stays null until a channel is loaded, found or created; while it is null, sending starts
     * new-channel setup and loadMessages returns an empty list.
     */
    override var channelId: String? = null
    /**
     * Connection-status subscription, kept outside compositeDisposable so that disposing the
     * channel subscriptions on OFFLINE does not stop status listening.
     */
    private var disposable: Disposable? = null
    /**
     * True from the first message sent without a channel until a channel is created; it makes
     * ONLINE create the channel and makes initializeItems keep the pending local message.
     */
    private var isNewUser = false
    private var propertyId: String? = null
    private var participantId: String? = null

    /**
     * userId, otherUserId, agentId and propId are passed only to analytics trackEvent; the role in
     * updateParticipantHeader decides which side is which.
     */
    private var userId = ""
    private var otherUserId = ""
    private var propId = 0
    private var agentId = 0


    // List related
    private var lastMessageId: Long? = null
    /**
     * Updated after each page load; stays true until a page comes back shorter than the configured
     * page size.
     */
    private var hasMoreMessages = true
    /**
     * A TreeSet ordered by Message's own comparison, so an item that compares equal to one already
     * present is not added twice, and remove also matches by that comparison.
     */
    private val itemsList = sortedSetOf<Message>()
    private val queryInProgress = AtomicBoolean(false)

    /**
     * Only the CONSUMER role acts here, and every failure in the chain (session, identity or
     * channel search) ends in loadPropertyAndAgent, so the header and property are still shown.
     */
    private fun connectExistingUser() {
        when (configuration.applicationRole) {
            ApplicationRole.CONSUMER -> {
                if (sessionService.isSessionActive()) {
                    // Filled in chain order: the session user id first, then the participant's
                    // chat id, which is the participant list the channel search receives.
                    var list = mutableListOf<String>()
                    compositeDisposable.add(
                        sessionService.getOrFetchSessionUser()
                            .flatMap {
                                list.add(it.id)
                                (chatService.getChatService().getIdentities(participantId!!))
                            }
                            .flatMap {
                                // first() throws on an empty identity list, and that error lands
                                // in the fallback below.
                                list.add(it.identities.first().chatId)
                                (chat.channelService.findAgentConsumerChannel("", list, propertyId!!))
                            }
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe({
                                channelId = it.id
                                updateParticipantHeader(it.participants)
                                // Assumes the found channel is an AgentConsumerChannel, and the
                                // cast throws otherwise.
                                mvpView?.showProperties((it as AgentConsumerChannel).properties)
                                // Everything set, reconnect
                                compositeDisposable.add(
                                    chat.connectionService.connect().subscribe({}, { e -> Timber.e(e, "Error during reconnect") })
                                )
                            },
                                {
                                    Timber.e(it, "No existing channel found")
                                    loadPropertyAndAgent()
                                }
                            )
                    )
                } else {
                    loadPropertyAndAgent()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Marks the channel read and then attaches three streams: message add/update/delete, the
     * unread badge count, and per-message delivery state, all delivered on the UI scheduler.
     */
    private fun initializeChannelObservable(channelId: String) {
        Timber.d("initializeChannelObservable")
        markAsRead(channelId)

        compositeDisposable.add(
            chat.channelService.observeMessageOperations(channelId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnDispose {
                    Timber.d("onMessageChanged doOnDispose")
                    // Disposing this stream, through onDetach or through OFFLINE disposing the
                    // container, marks the channel read one last time.
                    chat.channelService.markChannelRead(channelId)
                }
                .subscribe(
                    {
                        Timber.d("onMessageChanged subscribe: ${it.first} ${it.second}")
                        // Only newly created messages trigger a mark-read; updates and deletes do
                        // not.
                        if (it.first == MessageOperation.CREATE) {
                            // New message arrived
                            markAsRead(channelId)
                        }
                        messageChanged(it.second, it.first)
                    },
                    {
                        Timber.e(it, "initializeChannelObservable error during onMessageChanged")
                    }
                )
        )

        compositeDisposable.add(
            chat.channelService.observeUnreadCount()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        mvpView?.updateUnreadBadge(it)
                    },
                    {
                        Timber.e(
                            it,
                            "initializeChannelObservable error during getUnreadMessageCount"
                        )
                    }
                )
        )

        compositeDisposable.add(
            chat.channelService.observeMessageChanges(channelId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnDispose {
                    Timber.d("onMessageStateChanged doOnDispose")

                    chat.channelService.markChannelRead(channelId)
                }
                .subscribe({
                    // RECEIVED updates the single message with the same id; READ marks every
                    // message by that author as read; any other state returns early without
                    // refreshing the view.
                    when (it.first) {
                        MessageState.RECEIVED -> {
                            itemsList.find { msg -> msg.id == it.second.id }
                                ?.apply { state = MessageState.RECEIVED }
                        }
                        MessageState.READ -> {
                            itemsList.iterator().forEach { message ->
                                if (message.author == it.second.author) {
                                    // Every message of that author is marked read
                                    message.state = MessageState.READ
                                }
                            }
                        }
                        else -> return@subscribe
                    }
                    mvpView?.updateMessages(itemsList.toList())
                },
                    {
                        Timber.e(
                            it,
                            "initializeChannelObservable error during onMessageStateChanged"
                        )
                    }
                )
        )
    }

    /**
     * Listens to operations on all channels and keeps only those whose id matches channelId at the
     * time of the event, so events that arrive before channelId is set are dropped.
     */
    private fun loadChannel() {
        compositeDisposable.add(
            chat.channelService.observeChannelOperations()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .filter { it.second.id == channelId }
                .subscribe(
                    {
                        when (it.first) {
                            ChannelOperation.META_CREATE, ChannelOperation.META_UPDATE -> {
                                Timber.d("Meta changed")
                                val gc = it.second as AgentConsumerChannel
                                if (gc.properties.isNotEmpty()) {
                                    // propId takes the first property's id; with no properties it
                                    // keeps its previous value.
                                    propId = gc.properties.first().id.toInt()
                                }
                                mvpView?.showProperties(gc.properties)
                            }
                            ChannelOperation.USER_UPDATE -> {
                                Timber.d("user changed")
                                updateParticipantHeader(it.second.participants)
                            }
                            ChannelOperation.TYPING -> {
                                Timber.d("user changed")
                                updateTypingStatus(it.second.participants)
                            }
                            else -> {
                                Timber.d("ChannelOperation: ${it.first}")
                            }
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Fallback for a consumer without a channel: it shows the property and the agent header
     * directly from the lookup services.
     */
    private fun loadPropertyAndAgent() {
        // Throws if either id is null or not numeric, so both setters must have supplied numeric
        // ids.
        propId = propertyId?.toInt()!!
        agentId = participantId?.toInt()!!
        compositeDisposable.add(
            propertyLoaderService.getProperty(propertyId!!)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        mvpView?.showProperties(listOf(it))
                    },
                    {
                        Timber.e(it, "Error during load property")
                        // On failure the view still receives one entry, the placeholder
                        // ChatProperty.empty.
                        mvpView?.showProperties(listOf(ChatProperty.empty))
                    }
                )
        )

        compositeDisposable.add(
            agentLoaderService.lookupParticipant(participantId!!)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .onErrorResumeNext {
                    Timber.d(it.message.toString())
                    updateParticipantHeader(
                        listOf(
                            ChatParticipant(
                                agentId.toString(),
                                "",
                                "",
                                ParticipantType.AGENT,
                                null
                            )
                        )
                    )
                    Single.just(null)
                }
                .subscribe(
                    {
                        // The lookup result itself is passed as the last argument, along with its
                        // id, name and picture.
                        updateParticipantHeader(
                            listOf(
                                ChatParticipant(
                                    it.id,
                                    it.name,
                                    it.pictureUrl,
                                    ParticipantType.AGENT,
                                    it
                                )
                            )
                        )
                    },
                    {
                        Timber.e(it, "Error during load agent")
                    }
                )
        )
    }

    /**
     * No scheduler is applied, so this runs on whichever thread the service uses; success only
     * logs.
     */
    private fun markAsRead(channelId: String) {
        compositeDisposable.add(
            chat.channelService.markAllMessagesRead(channelId)
                .subscribe(MarkReadCompleteAction, {
                    Timber.e(it, "Error during read all messages")
                })
        )
    }

    /**
     * Applies one live change to itemsList and then sends the whole list to the view.
     */
    private fun messageChanged(message: Message, operation: MessageOperation) {

        when (operation) {
            MessageOperation.CREATE -> itemsList.add(message)
            // Removes and re-adds so the sorted set reorders the updated message; an update for a
            // message not in the list is ignored.
            MessageOperation.UPDATE -> if (itemsList.remove(message)) {
                itemsList.add(message)
            }
            MessageOperation.DELETE -> itemsList.remove(message)
            else -> Unit
        }
        mvpView?.updateMessages(itemsList.toList())
    }

    /**
     * Uses the same session-user and identity chain as connectExistingUser, but creates a channel
     * instead of searching for one; on failure isNewUser stays true, so the next ONLINE event
     * tries again.
     */
    private fun openNewChannelWithParticipants() {
        var list = mutableListOf<String>()
        compositeDisposable.add(
            sessionService.getOrFetchSessionUser()
                .flatMap {
                    list.add(it.id)
                    (chatService.getChatService().getIdentities(participantId!!))
                }
                .flatMap {
                    list.add(it.identities.first().chatId)
                    (chat.channelService.createChannel("", list, propertyId!!))
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        channelId = it.id
                        // Remove the message added and send it.
                        val itr = itemsList.iterator()
                        // Each local placeholder is resent through the real send path, with a
                        // count of 0 so analytics treats it as the first message, and is removed
                        // through the iterator so the set can change during the loop.
                        while (itr.hasNext()) {
                            val msg = itr.next()
                            if (msg is LocalTextMessage) {
                                sendTextMessage(msg.message, 0)
                                itr.remove()
                                mvpView?.showConnected()
                            }
                        }

                        // Listeners are attached only after channelId is set, because loadChannel
                        // filters on it and initializeChannelObservable needs it.
                        loadChannel()
                        channelId?.let { channelId -> initializeChannelObservable(channelId) }
                        isNewUser = false
                    },
                    {
                        Timber.e(it, "Error during create channel")
                        mvpView?.showConnectionError()
                    }
                )
        )
    }

    private fun setupConnectionStatus() {
        // Drops any earlier status subscription so that only one handler reacts to each status.
        disposable?.dispose()
        disposable = chat.connectionService.observeConnectionStatus()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                Timber.d("Connection Status: $connectionStatus -> ${it?.name}")
                when (it) {
                    ConnectionStatus.CONNECTING -> {
                        mvpView?.showConnecting()
                    }
                    ConnectionStatus.ONLINE -> {
                        // A pending new conversation creates its channel as soon as the connection
                        // is up.
                        if (isNewUser) {
                            openNewChannelWithParticipants()
                        }

                        loadChannel()
                        // Only a transition into ONLINE from another state (or from null) reloads
                        // messages and re-attaches listeners; repeated ONLINE events skip this.
                        if (connectionStatus != ConnectionStatus.ONLINE) {
                            // New Connection
                            compositeDisposable = CompositeDisposable().also { it.add(compositeDisposable) }
                            loadChannel()

                            mvpView?.loadMessages(true, true)
                            channelId?.let { channelId -> initializeChannelObservable(channelId) }
                        }
                        mvpView?.showConnected()
                    }
                    ConnectionStatus.OFFLINE -> {
                        mvpView?.showNoConnection()
                        // Disposes every channel subscription; they are re-created on the next
                        // transition to ONLINE.
                        compositeDisposable.dispose()
                    }
                    ConnectionStatus.NOT_AVAILABLE -> {
                        // Also drops all messages held in the list.
                        itemsList.clear()
                        mvpView?.showConnectionError()
                        compositeDisposable.dispose()
                    }
                    ConnectionStatus.UNDEFINED -> mvpView?.showConnecting()
                }
                connectionStatus = it
            }, { Timber.e(it) })
    }

    /**
     * Adds the text as a local placeholder and either creates the channel at once or asks for a
     * consumer name first; setConsumerName then connects, and ONLINE creates the channel.
     */
    private fun startNewChannelSetup(message: String) {
        if (participantId != null && propertyId != null) {
            // New Conversation
            // Add message to listing, we will send it up once user is connected
            val msg = LocalTextMessage(message, Calendar.getInstance().time)
            itemsList.add(msg)
            mvpView?.updateMessages(itemsList.toList())

            isNewUser = true

            if (sessionService.isSessionActive()) {
                // Already logged in
                openNewChannelWithParticipants()
            } else {
                // Show name input
                mvpView?.showNameDialog()
                analyticsManager.onStop()
            }
        } else {
            // Without both ids no channel can be created, so the message is logged and dropped.
            Timber.e(Throwable("Sending text message to channel without any details"))
        }
    }

    /**
     * Picks the agent and the consumer from the participant list, and the application role decides
     * who is "self". For example, with CONSUMER role, agent "a1" and consumer "c9": userId = "c9",
     * otherUserId = "a1", and the header shows the agent.
     */
    private fun updateParticipantHeader(participants: List<Participant>) {
        val agentModel =
            participants.find { it.type == ParticipantType.AGENT } as AgentParticipant?
        val consumerModel =
            participants.find { it.type == ParticipantType.CONSUMER } as ConsumerParticipant?

        agentModel?.channelInfo?.id?.let {
            // An empty channelInfo id keeps the previous agentId; a non-numeric id throws.
            if (it.isNotEmpty())
                agentId = it.toInt()
        }
        when (configuration.applicationRole) {
            ApplicationRole.CONSUMER -> {
                userId = consumerModel?.id ?: ""
                otherUserId = agentModel?.id ?: ""
                mvpView?.showParticipant(agentModel)
            }
            ApplicationRole.AGENT -> {
                userId = agentModel?.id ?: ""
                otherUserId = consumerModel?.id ?: ""
                mvpView?.showParticipant(consumerModel)
            }
            else -> Unit
        }
    }

    /**
     * The first participant flagged online is treated as the one typing, and only the first word
     * of their name is shown, e.g. "A B" shows "A". The cast requires every participant checked to
     * be an SBParticipant.
     */
    private fun updateTypingStatus(participants: List<Participant>) {

        val typingPart = participants.find { (it as SBParticipant).isOnline }
        if (typingPart != null) {
            val name = typingPart.name.split(" ").first()
            mvpView?.showTypingStatus(name)
        } else {
            mvpView?.hideTypingStatus()
        }
    }

    // = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = Presenter override methods
    override fun hasMoreItems() = hasMoreMessages

    /**
     * For a new user the list is kept, so the pending local message survives a view refresh.
     */
    override fun initializeItems() {
        if (isNewUser) {
            Timber.d("initializeItems: No action perform for new user")
        } else {
            // Reset stuff
            itemsList.clear()
            hasMoreMessages = true
            lastMessageId = null
        }
    }

    /**
     * The length check alone already rejects empty input: "a" is rejected, "ab" is accepted.
     */
    override fun isNameValid(consumerName: String) =
        consumerName.isNotEmpty() && consumerName.length >= 2

    override val isQueryInProgress get() = queryInProgress.get()

    /**
     * Deferred so that channelId and lastMessageId are read at subscription time. Each page is
     * merged into itemsList, and the whole sorted list is emitted, not just the new page.
     */
    override fun loadMessages(): Single<List<Message>> =
        Single.defer {
            channelId?.let {
                chat.channelService.getMessages(it, lastMessageId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .map {
                        // A full page means more may follow. With configuration.messagePageSize() 30, a page of
                        // 30 keeps paging and a page of 12 stops.
                        hasMoreMessages = it.size == configuration.messagePageSize()

                        if (it.isNotEmpty()) {
                            // The first message of the page becomes the cursor for the next
                            // request; an empty page leaves the cursor unchanged.
                            lastMessageId = it.first().id
                        }
                        Timber.d("loadMessages, size is ${it.size}")
                        itemsList.addAll(it)
                        itemsList.toList()
                    }
            } ?: Single.just(mutableListOf<Message>())
        }

    /**
     * Each attach starts a fresh container; the previous one is not disposed here.
     */
    override fun onAttach(mvpView: V) {
        super.onAttach(mvpView)
        Timber.d("onAttach")
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Disposes the channel subscriptions and the status subscription, which is also cleared so
     * that a later setupConnectionStatus starts from scratch.
     */
    override fun onDetach() {
        super.onDetach()
        Timber.d("onDetach")
        compositeDisposable.dispose()
        disposable?.dispose()
        disposable = null
    }

    override fun reconnect() {
        if (channelId != null) {
            // A disposed container would dispose the connect call at once, so it is replaced
            // first.
            if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
            compositeDisposable.add(
                chat.connectionService.connect().subscribe({}, { e -> Timber.e(e, "Error during reconnect") })
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun sendTextMessage(message: String, userMessageCount: Int) {
        channelId?.apply {
            compositeDisposable.add(
                chat.channelService.sendTextMessage(this, message)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        when (it.state) {
                            MessageState.SENDING -> {
                                // Sending new message
                                itemsList.add(it)

                                // Update the list
                                mvpView?.updateMessages(itemsList.toList())
                            }
                            else -> {
                                if (userMessageCount == 0) {
                                    analyticsManager.onStart()
                                }
                                analyticsManager.trackEvent(
                                    message,
                                    userMessageCount == 0,
                                    userId,
                                    otherUserId,
                                    agentId,
                                    propId
                                )

                                // Remove the previous message state
                                itemsList.find { msg ->
                                    msg is TextualMessage && msg.isEquivalentTo(
                                        it
                                    )
                                }?.apply {
                                    // Removes and re-adds so the set reorders the message with its
                                    // new state; if no equivalent message is found, the result is
                                    // not added at all.
                                    itemsList.remove(this)
                                    itemsList.add(it)

                                    // Update the list
                                    mvpView?.updateMessages(itemsList.toList())
                                }
                            }
                        }
                    }, { t ->

                        Timber.e(t, "Error during send text message")
                        mvpView?.showConnectionError()
                    }, {
                        Timber.d("sendTextMessage '${message}' completed")
                    })
            )
        } ?: startNewChannelSetup(message)
    }

    /**
     * Creates the session user from the entered name, then connects and starts status observation;
     * ONLINE then creates the channel, because isNewUser was set when the first message was
     * queued.
     */
    override fun setConsumerName(consumerName: String) {
        compositeDisposable.add(
            sessionService.fetchSessionUser(consumerName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { mvpView?.showProgress() }
                .doFinally { mvpView?.hideProgress() }
                .subscribe(
                    { user: SessionUser? ->
                        // Everything set, reconnect
                        compositeDisposable.add(chat.connectionService.connect().subscribe({}, { e -> Timber.e(e, "Error during reconnect") }))
                        setupConnectionStatus()
                        user?.apply {
                            // The adapter is built with the current list, which includes the
                            // pending local message.
                            mvpView?.initAdapter(this, itemsList.toList())
                        }
                    },
                    {
                        Timber.e(it, "Error during create channel")
                        mvpView?.showNoConnection()
                    }
                )
        )
    }

    /**
     * participantId and propertyId must be set before setUp: the lookup and creation paths
     * dereference them with !!, and loadPropertyAndAgent also parses them as integers.
     */
    override fun setParticipantId(id: String?) {
        participantId = id
    }

    override fun setPropertyId(id: String?) {
        propertyId = id
    }

    /**
     * With a channel, loads its header and properties; without one, runs the existing-channel
     * lookup for consumers. Status observation and the userId fetch start here only when a session
     * is active, and otherwise after setConsumerName.
     */
    override fun setUp() {
        channelId?.let {
            // Default case
            compositeDisposable.add(
                chat.channelService.getChannel(it)
                    .subscribe(
                        { value: Channel? ->
                            value?.apply {
                                updateParticipantHeader(participants)
                                val gc = value as AgentConsumerChannel
                                if (gc.properties.isNotEmpty()) {
                                    propId = gc.properties.first().id.toInt()
                                }
                                mvpView?.showProperties(gc.properties)
                            }
                        },
                        {
                            Timber.e(it, "Error during getChannel retrieval")
                        }
                    )
            )
        } ?: connectExistingUser()

        if (sessionService.isSessionActive()) {
            setupConnectionStatus()
            compositeDisposable.add(
                sessionService.getOrFetchSessionUser()
                    .subscribe(
                        { value -> userId = value.id },
                        {
                            Timber.e(it, "Error during sessionUser retrieval")
                        }
                    )
            )
        }
    }

    /**
     * True only for a consumer with no session, who has not yet entered a name.
     */
    override fun shouldInitAdapterWithoutUser() =
        configuration.applicationRole == ApplicationRole.CONSUMER &&
                !sessionService.isSessionActive()

    override fun trackScreenEvent(activity: FragmentActivity?, screen: Screen) {
        activity?.apply {
            analyticsManager.trackScreenEvent(screen, activity)
        }
    }

    override fun updateTyping(isTyping: Boolean) {
        channelId?.let {
            // The typing flag is set directly on the service, with no subscription or error
            // handling.
            chat.channelService.setTyping(it, isTyping)
        }
    }

}
