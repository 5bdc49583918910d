/*
 * Three roles a participant can have: agent, consumer or support.
 */
package ae.zalbenor.chat.api.model

enum class ParticipantType {
    AGENT, CONSUMER, SUPPORT
}
