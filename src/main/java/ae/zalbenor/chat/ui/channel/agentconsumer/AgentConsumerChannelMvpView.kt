package ae.zalbenor.chat.ui.channel.agentconsumer

import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.common.ui.base.BaseView

interface AgentConsumerChannelMvpView : BaseView {
    /**
     * Unlike showMessages, this also takes the session user, so messages can be shown relative to
     * the current user.
     */
    fun showSessionMessages(
        currentUser: SessionUser,
        messages: List<Message>,
    )

    fun showChannelInfo(chatParticipant: Participant?)

    fun showMessage(message: String)

    fun showMessages(messages: List<Message>)

    /**
     * isPaginationQuery defaults to false, so callers that omit it get the first-page loading
     * state.
     */
    fun loadContent(
        isInLoadingState: Boolean,
        isPaginationQuery: Boolean = false,
    )

    fun showUnreadCount(count: Int)

    fun showParticipants(participants: List<ChatProperty>)

    fun clearInput()

    fun hideProgress()

    fun showConnecting()

    fun showTypingIndicator()

    fun scrollToBottom()

    fun showEmptyState()

    fun showConnectionError()

    fun notifyItemsChanged()

    fun finishScreen()
}
