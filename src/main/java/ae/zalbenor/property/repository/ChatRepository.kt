package ae.zalbenor.property.repository

import ae.zalbenor.chat.module.ChatModule
import ae.zalbenor.chat.network.service.ChatService

/** The property page's chat repository (IsChatEnabledCallable, LeadsPresenter) is PropertyRepository2. */
typealias ChatRepository = PropertyRepository2

/** The chat service of the repository's data source. */
internal fun ChatModule.chatService(): ChatService = getChatService()
