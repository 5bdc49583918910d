/*
 * Presenter contract for the channel list, covering paging state, loading, reconnecting,
 * connection status and the session user id that the fragment reads and writes.
 */
package ae.zalbenor.chat.ui.channellist

import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.common.ui.base.MvpPresenter

import io.reactivex.Completable

interface ChannelListMvpPresenter<V : ChannelListView?> : MvpPresenter<V> {
    fun isQueryInProgress(): Boolean
    var sessionUserId: String
    fun initialConnection(): Boolean
    fun initializeItems()
    fun loadData(): Completable
    fun hasMoreItems(): Boolean
    fun reconnect()
    val connectionStatus: ConnectionStatus?
}
