package ae.zalbenor.core.setup.services

import ae.zalbenor.chat.config.api.ParticipantLookup

/**
 * Loads the details of the agents taking part in channels.
 */
typealias AgentLoaderService = ParticipantLookup
