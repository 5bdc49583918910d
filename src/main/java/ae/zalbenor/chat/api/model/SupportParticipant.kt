package ae.zalbenor.chat.api.model

/**
 * A support member in a channel; its key is the support role.
 */
typealias SupportParticipant = IdentifiedParticipant
