/*
 * Session user exposing only id and a reassignable sessionToken; four other fields stay private.
 */
package ae.zalbenor.chat.api.model

data class AgentSessionUser(
    override val id: String,
    override var sessionToken: String,
    private val agentId: Int,
    private val brokerId: Int,
    private val userId: Int,
    private var isChatEnabled: Boolean
) : SessionUser
