/*
 * Keeps a channel list for the view in step with the connection status and with live channel
 * events. onAttach subscribes to the connection status. ONLINE starts the channel operation stream
 * and asks the view to load content, while OFFLINE and NOT_AVAILABLE cancel everything held in
 * compositeDisposable. loadData fetches pages into itemsList, which is also edited by the live
 * create and delete events; both are observed on the ui scheduler. hasMoreItems switches paging
 * from the first page to later pages, and initializeItems resets it.
 */
package ae.zalbenor.chat.ui.channellist

import ae.zalbenor.chat.api.model.Channel
import ae.zalbenor.chat.api.model.ChannelOperation.CREATE
import ae.zalbenor.chat.api.model.ChannelOperation.DELETE
import ae.zalbenor.chat.api.model.ChannelOperation.META_CREATE
import ae.zalbenor.chat.api.model.ChannelOperation.META_UPDATE
import ae.zalbenor.chat.api.model.ChannelOperation.TYPING
import ae.zalbenor.chat.api.model.ChannelOperation.UPDATE
import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.ConnectionStatus.CONNECTING
import ae.zalbenor.chat.api.model.ConnectionStatus.NOT_AVAILABLE
import ae.zalbenor.chat.api.model.ConnectionStatus.OFFLINE
import ae.zalbenor.chat.api.model.ConnectionStatus.ONLINE
import ae.zalbenor.chat.api.model.ConnectionStatus.UNDEFINED
import ae.zalbenor.chat.ui.utils.marker.EmptyItem
import ae.zalbenor.chat.ui.utils.marker.MessageUiMarker
import ae.zalbenor.chat.core.Chat
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.scheduler.DataStreamProvider
import ae.zalbenor.library.common.ErrorHandler
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

import java.util.concurrent.atomic.AtomicBoolean

class ChannelListPresenter<V : ChannelListView>(errorHandler: ErrorHandler,
                                                private val chat: Chat,
                                                private val schedulerProvider: DataStreamProvider) : BasePresenter<V>(errorHandler), ChannelListMvpPresenter<V> {

    /**
     * Passed to getChannels. It is set back to true by initializeItems and to false once
     * hasMoreItems reports another page.
     */
    private var isFirstPage = true
    /**
     * One shared marker instance. It is removed before each page is appended and re-added only at
     * the end, so it stays last.
     */
    private val loadingState: EmptyItem = EmptyItem()
    /**
     * Mutated in place and handed to showItems. It holds channels and possibly the loading marker.
     */
    private var itemsList: MutableList<MessageUiMarker> = mutableListOf()
    /**
     * True from the moment a loadData subscription starts until it ends or is disposed.
     */
    private val queryInProgress = AtomicBoolean(false)
    /**
     * Starts as UNDEFINED, so an initialConnection call made before any status event starts a
     * connect.
     */
    override var connectionStatus: ConnectionStatus? = UNDEFINED
    override var sessionUserId = ""
    private var hasBeenInitialized = false

    /**
     * These two are kept outside compositeDisposable, so the OFFLINE and NOT_AVAILABLE resets
     * leave them running; onDetach disposes them.
     */
    private var connectionStatusDisposable: Disposable? = null
    private var channelChangesDisposable: Disposable? = null

    private fun addChannel(channel: Channel) {
        // New channels go to the top with no duplicate check.
        itemsList.add(0, channel)
        mvpView?.showItems(itemsList)
    }

    private fun removeChannel(channel: Channel) {
        // Matches by id, so the channel is removed even when a different instance arrives. The
        // view is refreshed only if something was removed.
        if (itemsList.removeAll { it is Channel && it.id == channel.id }) {
            mvpView?.showItems(itemsList)
        }
    }

    /**
     * call on each init
     */
    private fun initPresenter() {

        if (Timber.treeCount() > 0) Timber.d("initPresenter")
        connectionStatusDisposable = chat.connectionService.observeConnectionStatus()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (Timber.treeCount() > 0) Timber.d("Connection Status: " + it.name)
                    when (it) {


                        /* Get data when online */
                        ONLINE -> {
                            mvpView?.showOnline()
                            // Disposes any earlier channel subscription first, so repeated ONLINE
                            // events leave only one listener.
                            startListeningChanges()
                            mvpView?.loadContent(true, true)
                        }
                        OFFLINE -> {
                            mvpView?.showOffline()
                            // A disposed CompositeDisposable disposes anything added later, so a
                            // fresh one is needed for later connect calls to work.
                            compositeDisposable.dispose()
                            compositeDisposable = CompositeDisposable()
                        }

                        /* Clear data when connection is lost */
                        NOT_AVAILABLE -> {
                            mvpView?.showNotAvailable()
                            // Unlike OFFLINE, this state also drops the loaded list.
                            itemsList.clear()
                            compositeDisposable.dispose()
                            compositeDisposable = CompositeDisposable()
                        }
                        CONNECTING, UNDEFINED -> mvpView?.showConnecting()
                        else -> {
                        }
                    }
                    // Recorded for every status, including unhandled ones; initialConnection reads
                    // it.
                    connectionStatus = it
                }, {
                    if (Timber.treeCount() > 0) Timber.e(it, "Error during connection status in channel list")
                })

    }


    private fun startListeningChanges() {
        channelChangesDisposable?.dispose()
        channelChangesDisposable = CompositeDisposable()
        channelChangesDisposable = chat.channelService.observeChannelOperations()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (Timber.treeCount() > 0) Timber.d("onChannelChanged: channel id ${it.second.id} and operation ${it.first.name}")
                    // The event is a pair of operation and channel.
                    when (it.first) {
                        CREATE -> addChannel(it.second)
                        META_UPDATE, META_CREATE -> mvpView?.updateChannelMeta(it.second)
                        // Forwarded to the view only; itemsList is not changed.
                        UPDATE, TYPING -> mvpView?.updateChannel(it.second)
                        DELETE -> removeChannel(it.second)
                        else -> {
                        }
                    }
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Reports more only when something is already loaded. It also flips isFirstPage, so the next
     * loadData asks for a later page, for example getChannels(false) after the first page.
     */
    override fun hasMoreItems(): Boolean {
        if (itemsList.isNotEmpty() && chat.channelService.hasMoreChannels()) {
            isFirstPage = false
            return true
        }
        return false
    }

    /**
     * Acts only on the first call. When there is no usable connection it connects, and content
     * then loads once ONLINE arrives. For ONLINE, CONNECTING or a null status it asks the view to
     * load immediately. It returns true only on that first call.
     */
    override fun initialConnection(): Boolean {

        if (Timber.treeCount() > 0) Timber.d("initialConnection! $hasBeenInitialized")
        if (!hasBeenInitialized) {
            connectionStatus?.let {
                when (it) {
                    OFFLINE, NOT_AVAILABLE, UNDEFINED -> {
                        if (Timber.treeCount() > 0) Timber.d("initialConnection needs to connect")
                        // Added to compositeDisposable, so an OFFLINE or NOT_AVAILABLE event
                        // cancels a connect that is still pending.
                        compositeDisposable.add(chat.connectionService.connect()
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .doOnSubscribe { mvpView?.showConnectionProgress() }
                                .subscribe(ConnectCompleteAction, Consumer<Throwable> {
                                    if (Timber.treeCount() > 0) Timber.e(it, "Error during connect")
                                }))
                        hasBeenInitialized = true
                        return true
                    }
                    else -> {
                    }
                }
            }
            if (Timber.treeCount() > 0) Timber.d("initialConnection nothing to do")
            mvpView?.loadContent(true, false)
            hasBeenInitialized = true
            return true
        } else {
            if (Timber.treeCount() > 0) Timber.d("initialConnection already initialized")
        }
        return false
    }

    override fun initializeItems() {
        // Only resets state; the view is not refreshed here.
        itemsList.clear()
        isFirstPage = true
    }

    override fun isQueryInProgress(): Boolean = queryInProgress.get()

    override fun loadData(): Completable {
        // defer sets the flag and builds the request at subscription time, so each subscription
        // makes a new request.
        return Completable.defer {
            queryInProgress.set(true)
            chat.channelService.getChannels(isFirstPage)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSuccess {
                        // Example: [A, B, marker] followed by a page [C] with more available gives
                        // [A, B, C, marker].
                        itemsList.remove(loadingState)

                        itemsList.addAll(it)
                        // An empty page or the last page ends paging without a marker.
                        if (it.isNotEmpty() && chat.channelService.hasMoreChannels())
                            itemsList.add(loadingState)
                        mvpView?.showItems(itemsList)

                    }.ignoreElement()
                    .doFinally { queryInProgress.set(false) }
                    .doOnError { Timber.e(it) }

        }
    }

    override fun onAttach(mvpView: V) {
        super.onAttach(mvpView)
        initPresenter()
    }

    override fun onDetach() {
        super.onDetach()
        connectionStatusDisposable?.dispose()
        channelChangesDisposable?.dispose()
    }

    /**
     * Connects regardless of the current status. The view updates that follow come from the status
     * stream, not from this completion.
     */
    override fun reconnect() {
        compositeDisposable.add(chat.connectionService.connect()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(ReconnectCompleteAction, Consumer<Throwable> {
                    if (Timber.treeCount() > 0) Timber.e(it, "Error during connect")
                }))
    }
}
