package ae.zalbenor.core.setup.services

import ae.zalbenor.chat.config.api.SessionApi

/**
 * The chat session of the app user, as the channel provider sees it.
 */
typealias SessionService = SessionApi
