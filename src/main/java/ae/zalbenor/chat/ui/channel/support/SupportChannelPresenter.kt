/*
 * Presenter for a support chat screen that keeps the loaded messages in one sorted set and updates
 * the view from live channel streams. setUp fills the header from the channel and, if a session is
 * active, starts watching connection status. On each change into ONLINE it subscribes to channel
 * operations, asks the view to refresh and starts the message observers; OFFLINE and NOT_AVAILABLE
 * dispose those observers again. Paging keeps lastMessageId and hasMoreMessages between calls.
 * setChannelId must come before setUp and loadMessages, and onAttach must run first so a composite
 * disposable exists to collect subscriptions.
 */
package ae.zalbenor.chat.ui.channel.support

import ae.zalbenor.chat.api.model.AgentParticipant
import ae.zalbenor.chat.api.model.ApplicationRole
import ae.zalbenor.chat.api.model.ChannelOperation
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.ConsumerParticipant
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.MessageOperation
import ae.zalbenor.chat.api.model.MessageState
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.ParticipantType
import ae.zalbenor.chat.api.model.SupportParticipant
import ae.zalbenor.chat.api.model.TextualMessage
import ae.zalbenor.chat.core.Chat
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.config.api.ParticipantLookup
import ae.zalbenor.chat.config.api.SessionApi
import ae.zalbenor.chat.module.ChatModule
import ae.zalbenor.chat.sendbird.model.SBParticipant
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import ae.zalbenor.library.common.ErrorHandler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean

class SupportChannelPresenter<V: SupportChannelView> constructor(
    errorHandler: ErrorHandler, val chat: Chat,
    val configuration: ChatConfiguration, val schedulerProvider: DataStreamProvider,
    private val agentLoaderService: ParticipantLookup,
    private val sessionService: SessionApi,
    private val chatService: ChatModule
): BasePresenter<V>(errorHandler), SupportChannelMvpPresenter<V> {

    private var channelId: String? = null
    /**
     * Paging cursor passed to getMessages; null asks for the first page, and it is set from each
     * loaded page and cleared by initializeItems.
     */
    internal var lastMessageId = null as Long?
    override var connectionStatus: ConnectionStatus? = null
    /**
     * Holds the connection-status subscription apart from the composite, so disposing the
     * composite on OFFLINE or NOT_AVAILABLE does not stop status updates; it is disposed only in
     * onDetach or when setupConnectionStatus subscribes again.
     */
    private var disposable: Disposable? = null
    /**
     * True once observers from an earlier ONLINE were added to the composite; the next ONLINE then
     * disposes them before subscribing again.
     */
    private var channelObserved = false
    private var queryInProgress = AtomicBoolean(false)
    /**
     * A TreeSet with no comparator, so Message's compareTo sets the order, and add, remove and
     * contains match on compareTo returning zero rather than on the same instance.
     */
    internal val itemsList = TreeSet<Message>()
    internal var hasMoreMessages = true

    private var userId: String = ""
    private var otherUserId: String = ""
    /**
     * Set only when the agent participant's channel id is non-empty; otherwise it keeps its last
     * value.
     */
    private var agentId:Int = 0

    override fun setChannelId(id: String?) {
        channelId = id
    }

    /**
     * Throws NullPointerException if no non-null id was set first.
     */
    override fun getChannelId(): String = channelId!!

    override fun hasMoreItems(): Boolean = hasMoreMessages

    /**
     * Resets paging so the next loadMessages starts from the first page into an empty set.
     */
    override fun initializeItems() {
        itemsList.clear()
        hasMoreMessages = true
        lastMessageId = null
    }

    override val isQueryInProgress: Boolean get() = queryInProgress.get()

    /**
     * Deferred, so channelId is read when the Single is subscribed, not when this method is
     * called.
     */
    override fun loadMessages(): Single<List<Message>> = Single.defer {
        if (channelId != null) {
            // hasMoreMessages is true only for a full page: with a page size of 20, a page of 20
            // leaves it true and a page of 7 sets it false. The result is the whole accumulated
            // set as a list, not just the new page.
            return@defer chat.channelService.getMessages(channelId!!, lastMessageId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .map { messages ->
                    hasMoreMessages = (messages.size == configuration.messagePageSize())
                    if (messages.isNotEmpty())
                        // The next call sends this first id as its cursor; an empty page leaves
                        // the cursor unchanged.
                        lastMessageId = messages.first().id
                    if (timber.log.Timber.treeCount() > 0)
                        timber.log.Timber.d("loadMessages, size is ${messages.size}")
                    // Overlapping pages add no duplicates because the set drops elements that
                    // compare equal.
                    itemsList.addAll(messages)
                    itemsList.toList()
                }

        }
        // With no channel the result is empty and the paging state is left unchanged.
        return@defer Single.just(ArrayList<Message>())
    }

    override fun onAttach(mvpView: V) {
        super.onAttach(mvpView)

        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d("onAttach")

        // onDetach disposes the old composite, and a disposed CompositeDisposable disposes
        // anything later added to it at once, so each attach needs a new one.
        setCompositeDisposable(CompositeDisposable())
    }

    override fun onDetach() {
        super.onDetach()

        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d("onDetach")

        // Disposing the composite runs the doOnDispose handlers of the message observers, which
        // mark the channel read.
        getCompositeDisposable().dispose()
        disposable?.dispose()
        disposable = null

    }

    override fun reconnect() {
        if (channelId != null) {
            // After OFFLINE or a detach the composite is disposed; replacing it keeps the connect
            // subscription from being cancelled as soon as it is added.
            if (getCompositeDisposable().isDisposed)
                setCompositeDisposable(CompositeDisposable())
            getCompositeDisposable().add(chat.connectionService
                    .connect()
                    .subscribe({}, { error ->
                        if (timber.log.Timber.treeCount() > 0)
                            timber.log.Timber.e(error, "Error during reconnect")
                    }))
        }
    }

    /**
     * Initialize channel's observable that listen the message event changing
     */
    private fun initializeChannelObservable(
        channelId: String
    ) {
        if (timber.log.Timber.treeCount() > 0)
            timber.log.Timber.d("initializeChannelObservable")

        // Mark all messages as read
        markAsRead(channelId)

        // A CREATE event marks the channel read again before the set is updated, as the message
        // arrives while the screen is observing.
        getCompositeDisposable().add(chat.channelService
            .observeMessageOperations(channelId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnDispose {
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.d("onMessageChanged doOnDispose")
                // Runs whenever the observers are torn down, on detach, on OFFLINE or
                // NOT_AVAILABLE, or on a later ONLINE.
                chat.channelService.markChannelRead(channelId)
            }
            .subscribe({ (messageOperation, message) ->
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.d("onMessageChanged subscribe: $messageOperation $message")

                if (messageOperation == MessageOperation.CREATE)
                    markAsRead(channelId)

                messageChanged(message, messageOperation)
            }, { error ->
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.e(error, "initializeChannelObservable error during onMessageChanged")
            }))

        getCompositeDisposable().add(chat.channelService
            .observeUnreadCount()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ count ->
                getMvpView()?.setUnreadBadge(count)
            }, { error ->
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.e(error, "initializeChannelObservable error during getUnreadMessageCount")
            }))

        getCompositeDisposable().add(chat.channelService
            .observeMessageChanges(channelId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnDispose {
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.d("onMessageStateChanged doOnDispose")
                chat.channelService.markChannelRead(channelId)
            }
            .subscribe({ (messageState, message) ->
                when(messageState) {
                    // READ marks every held message by the same author as read, not only the one
                    // in the event; RECEIVED changes only the message with the same id, and other
                    // states return without redrawing.
                    MessageState.READ ->
                        itemsList.filter { it.author == message.author }.forEach { it.state = MessageState.READ }
                    MessageState.RECEIVED ->
                        itemsList.find { it.id == message.id }?.state = MessageState.RECEIVED
                    else -> return@subscribe
                }

                getMvpView()?.showMessages(itemsList.toList())
            }, { error ->
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.e(error, "initializeChannelObservable error during onMessageStateChanged")
            }))
    }

    private fun loadChannel() {
        // Listens to operations on all channels and keeps only those whose id matches this
        // channel.
        getCompositeDisposable().add(chat.channelService
            .observeChannelOperations()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .filter { (_, channel) -> channel.id == channelId }
            .subscribe({ (operation, updatedChannel) ->
                when(operation) {
                    // Metadata changes are received but cause no update.
                    ChannelOperation.META_CREATE,
                    ChannelOperation.META_UPDATE -> {
                    }
                    ChannelOperation.USER_UPDATE -> {
                        if (timber.log.Timber.treeCount() > 0)
                            timber.log.Timber.d("user changed")
                        updateParticipantHeader(updatedChannel.participants)
                    }
                    ChannelOperation.TYPING -> {
                        if (timber.log.Timber.treeCount() > 0)
                            timber.log.Timber.d("typing status changed")
                        updateTypingStatus(updatedChannel.participants)
                    }
                    else -> {
                        if (timber.log.Timber.treeCount() > 0)
                            timber.log.Timber.d("ChannelOperation: $operation")
                    }
                }

            }, { timber.log.Timber.e(it) }))
    }

    /**
     * Send text message
     */
    override fun sendTextMessage(message: String, userMessageCount: Int) {
        if (channelId != null) {
            // The service may emit more than once per send: a SENDING copy is added at once, and
            // later states replace the held copy.
            getCompositeDisposable().add(chat.channelService
                .sendTextMessage(channelId!!, message)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ newMessage ->

                    when (newMessage.state) {
                        MessageState.SENDING -> {
                            itemsList.add(newMessage)
                        }
                        else -> {
                            // The held copy is found with isEquivalentTo instead of set equality;
                            // remove then add puts the new instance in place and re-sorts it. An
                            // emission with no held match is ignored and nothing is redrawn.
                            val listMessage = itemsList.find { it is TextualMessage && it.isEquivalentTo(newMessage) }
                            if (listMessage != null) {
                                itemsList.remove(listMessage)
                                itemsList.add(newMessage)
                            }
                            else
                                return@subscribe
                        }
                    }

                    getMvpView()?.showMessages(itemsList.toList())
                }, { error ->
                    if (timber.log.Timber.treeCount() > 0)
                        timber.log.Timber.e(error, "Error during send text message")

                    // Any send failure is shown as lost connection.
                    getMvpView()?.showNoConnection()
                }, {
                    if (timber.log.Timber.treeCount() > 0)
                        timber.log.Timber.d("sendTextMessage '$message' completed")
                }))
        }
    }

    /**
     * Subscribes with no scheduler of its own, so it runs on whatever thread markAllMessagesRead
     * uses.
     */
    private fun markAsRead(channelId: String) {
        getCompositeDisposable().add(chat.channelService
            .markAllMessagesRead(channelId)
            .subscribe({
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.d("Messages read from the agent/consumer channel")
            }, { error ->
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.e(error, "Error during read all messages")
            }))
    }

    private fun messageChanged(message: Message, operation: MessageOperation) {
        when (operation) {
            MessageOperation.CREATE -> {
                itemsList.add(message)
            }
            MessageOperation.UPDATE -> {
                // TreeSet.add leaves an equal element in place, so the old instance is removed
                // first; an UPDATE for a message not in the set adds nothing.
                val remove = itemsList.remove(message)
                if (remove) itemsList.add(message)
            }
            MessageOperation.DELETE -> {
                itemsList.remove(message)
            }
        }

        getMvpView()?.showMessages(itemsList.toList())
    }

    private fun setupConnectionStatus() {
        // Disposes any earlier status subscription so only one is active, and clears
        // channelObserved so the first ONLINE keeps the current composite.
        disposable?.dispose()
        channelObserved = false
        disposable = chat.connectionService.observeConnectionStatus()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ status ->
                if (timber.log.Timber.treeCount() > 0)
                    timber.log.Timber.d("Connection Status: $connectionStatus -> ${status.name}")

                status?.let {
                    when (it) {
                        ConnectionStatus.ONLINE -> {
                            // Runs only when entering ONLINE, so repeated ONLINE events just
                            // update the connected state.
                            if (connectionStatus != ConnectionStatus.ONLINE) {
                                // setUp's calls are kept; the observers of an earlier ONLINE end, so no event is handled twice.
                                val previous = getCompositeDisposable()
                                // On the first ONLINE the current composite, with setUp's
                                // subscriptions, is wrapped in the new one; on a later ONLINE the
                                // earlier observers are disposed first.
                                if (channelObserved) previous.dispose()
                                setCompositeDisposable(CompositeDisposable().also { it.add(previous) })
                                channelObserved = true
                                loadChannel()
                                getMvpView()?.refreshMessages(true, true)
                                channelId?.let { id -> initializeChannelObservable(id) }
                            }
                            getMvpView()?.showConnectedState()
                        }
                        ConnectionStatus.OFFLINE -> {
                            getMvpView()?.showOfflineState()
                            // Ends the channel observers but not the status subscription, so a
                            // later ONLINE, seen as a change from OFFLINE, builds them again.
                            getCompositeDisposable().dispose()
                        }
                        ConnectionStatus.NOT_AVAILABLE -> {
                            // Drops all held messages but leaves lastMessageId and hasMoreMessages
                            // as they were.
                            itemsList.clear()
                            getMvpView()?.showNoConnection()
                            getCompositeDisposable().dispose()
                        }
                        ConnectionStatus.CONNECTING,
                        ConnectionStatus.UNDEFINED -> {
                            getMvpView()?.showConnectingState()
                        }
                    }
                }

                // Stored after the switch so the ONLINE check compares with the previous status.
                connectionStatus = status
            }, { error ->
                timber.log.Timber.e(error)
            })
    }

    private fun updateParticipantHeader(participants: List<Participant>) {
        // Takes the first participant of each type and casts it to that type's class; a missing
        // type gives null.
        val ownerParticipant = participants.find { it.type == ParticipantType.AGENT }?.let { it as AgentParticipant }
        val buyerParticipant = participants.find { it.type == ParticipantType.CONSUMER }?.let { it as ConsumerParticipant }
        val supportParticipant = participants.find { it.type == ParticipantType.SUPPORT }?.let { it as SupportParticipant }

        val agentIdNumber =  ownerParticipant?.channelInfo?.id
        if(agentIdNumber != null && agentIdNumber.isNotEmpty()) {
             // toInt throws NumberFormatException for an id that is not a whole number.
             agentId = agentIdNumber.toInt()
        }

        // CONSUMER and AGENT users see the support participant in the header; a SUPPORT user sees
        // the consumer if present, else the agent, and the header is left as is when neither
        // exists.
        when (configuration.applicationRole) {
            ApplicationRole.CONSUMER -> {
                userId = buyerParticipant?.id ?: ""
                otherUserId = supportParticipant?.id ?: ""

                getMvpView()?.updateParticipantHeader(supportParticipant)
            }
            ApplicationRole.AGENT -> {
                userId = ownerParticipant?.id ?: ""
                otherUserId = supportParticipant?.id ?: ""

                getMvpView()?.updateParticipantHeader(supportParticipant)
            }
            ApplicationRole.SUPPORT -> {
                userId = supportParticipant?.id ?: ""

                if (buyerParticipant != null) {
                    otherUserId = buyerParticipant.id ?: ""
                    getMvpView()?.updateParticipantHeader(buyerParticipant)
                } else if (ownerParticipant != null) {
                    otherUserId = ownerParticipant.id ?: ""
                    getMvpView()?.updateParticipantHeader(ownerParticipant)
                }
            }
        }
    }

    private fun updateTypingStatus(participants: List<Participant>) {
        // Casts every participant to SBParticipant and treats the first online one as typing,
        // showing only the first space-separated word of its name.
        val typingContact = participants.find { (it as SBParticipant).isOnline }
        val mvpView = getMvpView()
        if (typingContact != null) {
            val name = typingContact.name.split(" ").first()
            mvpView?.showTypingIndicator(name)
        } else
            mvpView?.hideTypingIndicator()
    }

    override fun setUp() {
        // getChannel is subscribed without schedulers, so it uses the service's own threading.
        if (channelId != null) {
            // Retrieve the channel and display info
            getCompositeDisposable().add(
                chat.channelService.getChannel(channelId!!)
                    .subscribe({ channel ->
                        channel?.let { updateParticipantHeader(it.participants) }
                    }, { error ->
                        if (timber.log.Timber.treeCount() > 0)
                            timber.log.Timber.e(error, "Error during getChannel retrieval")
                    }))
        }

        if (sessionService.isSessionActive()) {
            setupConnectionStatus()

            // Update userId from the session user
            getCompositeDisposable().add(sessionService
                .getOrFetchSessionUser()
                .subscribe({ user ->
                    userId = user.id
                }, { error ->
                    if (timber.log.Timber.treeCount() > 0)
                        timber.log.Timber.e(error, "Error during sessionUser retrieval")
                })
            )
        }
    }

    override fun updateTyping(isTyping: Boolean) {
        // Does nothing until a channel id is set.
        channelId?.let {
            chat.channelService.setTyping(it, isTyping)
        }
    }
}
