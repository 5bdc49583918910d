/*
 * Enum of five connection status values, from UNDEFINED to NOT_AVAILABLE.
 */
package ae.zalbenor.chat.api.model

enum class ConnectionStatus {
    UNDEFINED, ONLINE, OFFLINE, CONNECTING, NOT_AVAILABLE
}
