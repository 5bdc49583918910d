/*
 * Builds the ChatService Retrofit stub on top of the shared network setup from BaseModule, adding
 * a Language header built from the app config.
 */
package ae.zalbenor.chat.module

import ae.zalbenor.config.AppConfig
import ae.zalbenor.auth.session.SessionProvider
import ae.zalbenor.auth.body.LanguageHeader
import ae.zalbenor.base.network.module.BaseModule
import ae.zalbenor.chat.network.service.ChatService
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.NetworkUtils
import android.app.Application

/**
 * Creates the stub for the [ChatService]
 *
 */
class ChatModule(
    networkConfig: SessionProvider,
    generalConfig: AppConfig,
    application: Application,
    crashlyticsUtils: CrashlyticsUtils,
    networkUtils: NetworkUtils
) :
    BaseModule(networkConfig, generalConfig, application, crashlyticsUtils, networkUtils) {

    /**
     * Runs during construction, before any getChatService call.
     */
    init {
        addHeader(LanguageHeader("Language", generalConfig))
    }

    private var chatService: ChatService? = null

    /**
     * Creates the stub on the first call and returns that cached instance on every later call.
     */
    fun getChatService(): ChatService {
        if (chatService == null) {
            chatService = retrofit.create(ChatService::class.java)
        }
        return chatService!!
    }
}
