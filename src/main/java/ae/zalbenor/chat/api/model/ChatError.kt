/*
 * An exception carrying a numeric code and a message; two errors are equal when both code and
 * message match, and hashCode combines those same two fields.
 */
package ae.zalbenor.chat.api.model

class ChatError(val code: Int, override val message: String) : Exception(message) {

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is ChatError &&
                    this.code == other.code &&
                    this.message == other.message
        }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = "ChatError(code=$code, message=$message)"
}
