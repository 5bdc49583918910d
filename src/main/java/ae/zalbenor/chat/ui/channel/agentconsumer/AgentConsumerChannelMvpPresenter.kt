/*
 * Declares the presenter contract for an agent–consumer chat channel, bound to an
 * AgentConsumerChannelMvpView through MvpPresenter. It exposes the connection status and query
 * state, setters for the channel, participant and property, message loading as an RxJava Single
 * with paging checks, sending text, typing updates, a consumer-name check, reconnection and screen
 * tracking.
 */
package ae.zalbenor.chat.ui.channel.agentconsumer

import ae.zalbenor.chat.api.model.ConnectionStatus
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.common.ui.base.MvpPresenter
import ae.zalbenor.model.Screen

import androidx.fragment.app.FragmentActivity

import io.reactivex.Single

interface AgentConsumerChannelMvpPresenter<V : AgentConsumerChannelMvpView> : MvpPresenter<V> {
    val connectionStatus: ConnectionStatus?
    var channelId: String?

    val isQueryInProgress: Boolean

    fun setUp()

    fun setParticipantId(participantId: String?)

    fun setPropertyId(propertyId: String?)

    fun loadMessages(): Single<List<Message>>

    fun initializeItems()

    fun hasMoreItems(): Boolean

    fun sendTextMessage(
        text: String,
        userMessageCount: Int,
    )

    fun isNameValid(name: String): Boolean

    fun setConsumerName(consumerName: String)

    fun updateTyping(isTyping: Boolean)

    fun shouldInitAdapterWithoutUser(): Boolean

    fun reconnect()

    fun trackScreenEvent(
        context: FragmentActivity?,
        screen: Screen,
    )
}
