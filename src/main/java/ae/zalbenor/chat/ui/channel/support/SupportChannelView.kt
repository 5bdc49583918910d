/*
 * View contract for the support channel: participant header, typing indicator, message list,
 * unread badge, and the connecting, connected, offline and no-connection states.
 */
package ae.zalbenor.chat.ui.channel.support

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.common.ui.base.BaseView

interface SupportChannelView : BaseView {
    fun updateParticipantHeader(participant: Participant?)

    fun showTypingIndicator(participantName: String)

    /**
     * Callers that omit force pass false.
     */
    fun refreshMessages(
        showLoading: Boolean,
        force: Boolean = false,
    )

    fun showMessages(messages: List<Message>)

    fun setUnreadBadge(count: Int)

    fun hideTypingIndicator()

    fun showConnectingState()

    fun refreshList()

    fun showOfflineState()

    fun showNoConnection()

    fun showConnectedState()
}
