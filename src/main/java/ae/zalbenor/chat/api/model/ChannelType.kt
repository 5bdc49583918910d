/*
 * Channel kinds, matched by name against a group channel's custom type.
 */
package ae.zalbenor.chat.api.model

enum class ChannelType {
    AGENT_CONSUMER, PF_SUPPORT, UNSUPPORTED
}
