/*
 * Presenter contract for a support chat channel, bound to a SupportChannelView: connection and
 * query state, channel id access, message loading as an RxJava Single with paging checks, text
 * sending, typing updates and reconnection.
 */
package ae.zalbenor.chat.ui.channel.support

import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.common.ui.base.MvpPresenter

import io.reactivex.Single

interface SupportChannelMvpPresenter<V : SupportChannelView> : MvpPresenter<V> {
    val connectionStatus: ConnectionStatus?
    val isQueryInProgress: Boolean

    fun setUp()

    fun getChannelId(): String

    fun setChannelId(channelId: String?)

    fun loadMessages(): Single<List<Message>>

    fun initializeItems()

    fun hasMoreItems(): Boolean

    fun sendTextMessage(
        text: String,
        userMessageCount: Int,
    )

    fun updateTyping(isTyping: Boolean)

    fun reconnect()
}
