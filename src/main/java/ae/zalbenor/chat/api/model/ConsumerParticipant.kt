package ae.zalbenor.chat.api.model

/**
 * A consumer in a channel.
 */
typealias ConsumerParticipant = ParticipantContact
