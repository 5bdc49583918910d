package ae.zalbenor.chat.core

import ae.zalbenor.chat.config.api.ChatApi
import ae.zalbenor.chat.config.api.ConnectionApi

/**
 * Holds the chat connection and channel services
 */
data class Chat(
    val connectionService: ConnectionApi,
    val channelService: ChatApi
) {
  
    /**
     * Reconnects the socket of the connection service
     */
    fun connect(): io.reactivex.Completable = this.connectionService.reconnectSocket()
}
