package ae.zalbenor.chat.ui.utils.marker

class SimpleMessage(val message: String) : MessageUiMarker {

    // All instances of this marker are treated as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return javaClass == other?.javaClass
    }

    /**
     * A constant hash matches equals, which ignores message.
     */
    override fun hashCode(): Int {
        return 0
    }

}
