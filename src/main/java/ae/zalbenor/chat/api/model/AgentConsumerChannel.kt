package ae.zalbenor.chat.api.model

/**
 * A channel between an agent and a consumer, about the properties it lists.
 */
typealias AgentConsumerChannel = GroupChannel2
