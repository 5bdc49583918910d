/*
 * Turns the server's session user response into the session user type that matches the configured
 * application role.
 */
package ae.zalbenor.chat.module.mapper

import ae.zalbenor.chat.api.model.AgentSessionUser
import ae.zalbenor.chat.api.model.ApplicationRole
import ae.zalbenor.chat.api.model.ConsumerSessionUser
import ae.zalbenor.chat.api.model.SessionUser
import ae.zalbenor.chat.core.ChatConfiguration
import ae.zalbenor.chat.network.model.SessionUserResponse

internal class SessionUserMapper(private val configuration: ChatConfiguration) {

    /**
     * Only AGENT gets an agent user built from the response's first identity. CONSUMER and SUPPORT
     * both fall to the consumer branch, which keeps the refresh token instead of the identity
     * fields.
     */
    fun mapSessionUser(sessionUserResponse: SessionUserResponse): SessionUser =
        if (configuration.applicationRole == ApplicationRole.AGENT) {
            sessionUserResponse.run {
                AgentSessionUser(
                    nickname,
                    sessionToken,
                    firstIdentity.agentId,
                    firstIdentity.brokerId,
                    firstIdentity.usrId,
                    firstIdentity.isChatEnabled
                )
            }
        } else {
            sessionUserResponse.run {
                ConsumerSessionUser(nickname, sessionToken, refreshToken)
            }
        }
}
