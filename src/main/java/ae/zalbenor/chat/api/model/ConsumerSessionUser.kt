package ae.zalbenor.chat.api.model

/**
 * Session of a consumer (or support) user; the refresh token renews it.
 */
data class ConsumerSessionUser(
    override val id: String,
    override var sessionToken: String,
    val refreshToken: String
) : SessionUser
