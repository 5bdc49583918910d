package ae.zalbenor.chat.ui.channel.agentconsumer

import ae.zalbenor.chat.api.model.ChatProperty
import ae.zalbenor.chat.api.model.Message
import ae.zalbenor.chat.api.model.Participant
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.common.ui.base.BaseView

interface AgentConsumerChannelMvpView : BaseView {
    /**
     * Unlike updateMessages, this also takes the session user, so messages can be shown relative to
     * the current user.
     */
    fun initAdapter(
        sessionUser: SessionUser,
        messages: List<Message>,
    )

    fun showParticipant(agent: Participant?)

    fun showNameDialog()

    fun updateMessages(messages: List<Message>)

    /**
     * force defaults to false, so callers that omit it skip the load while a query is running.
     */
    fun loadMessages(
        reset: Boolean,
        force: Boolean = false,
    )

    fun updateUnreadBadge(totalUnreadCount: Int)

    fun showProperties(properties: List<ChatProperty>)

    fun showProgress()

    fun hideProgress()

    fun showConnecting()

    fun showTypingStatus(participantName: String)

    fun refreshList()

    fun hideTypingStatus()

    fun showConnectionError()

    fun showConnected()

    fun showNoConnection()
}
