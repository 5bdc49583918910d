/*
 * Nine message kinds, from TEXT to EMPTY, including media and file kinds.
 */
package ae.zalbenor.chat.api.model

enum class MessageType {
    TEXT, ADMIN, INFO, PICTURE, VIDEO, PDF, UNKNOWN_FILE, DATE, EMPTY
}
