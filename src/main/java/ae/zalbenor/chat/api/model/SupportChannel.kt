package ae.zalbenor.chat.api.model

/**
 * A channel with support, shown under its title.
 */
typealias SupportChannel = TitledChannel
