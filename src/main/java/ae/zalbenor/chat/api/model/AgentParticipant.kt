package ae.zalbenor.chat.api.model

/**
 * An agent in a channel; channelInfo holds the agent's details once they are loaded.
 */
typealias AgentParticipant = ChannelParticipant
