/*
 * Message marker pairing a text with a clickable text, where equality depends only on the class
 * and never on either text.
 */
package ae.zalbenor.chat.ui.utils.marker

class ClickableMessage() : MessageUiMarker {

    /**
     * Both properties stay unset under the no-argument constructor, and reading them then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: String
    lateinit var clickableMsg: String

    constructor(message: String, clickableMsg: String) : this() {
        this.message = message
        this.clickableMsg = clickableMsg
    }

    // All instances of this marker are treated as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        // A constant hash stays consistent with the class-only equality.
        return 0
    }

}
