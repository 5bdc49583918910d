package ae.zalbenor.chat.ui.channel.support

import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.common.ui.base.BaseView

/**
 * Mirrors the agent–consumer view, but has no session-user message display and no participant
 * list.
 */
interface SupportChannelView : BaseView {
    fun showChannelInfo(chatParticipant: Participant?)

    fun showMessage(message: String)

    fun loadContent(
        isInLoadingState: Boolean,
        isPaginationQuery: Boolean = false,
    )

    fun showMessages(messages: List<Message>)

    fun showUnreadCount(count: Int)

    fun hideProgress()

    fun showConnecting()

    fun scrollToBottom()

    fun showEmptyState()

    fun showConnectionError()

    fun notifyItemsChanged()
}
