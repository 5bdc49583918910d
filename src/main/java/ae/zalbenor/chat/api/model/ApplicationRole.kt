/*
 * Roles an application can run as; SessionUserMapper checks only AGENT.
 */
package ae.zalbenor.chat.api.model

enum class ApplicationRole {
    AGENT,
    CONSUMER,
    SUPPORT

}
