/*
 * Title and subtitle marker whose instances all compare equal whatever their text.
 */
package ae.zalbenor.chat.ui.utils.marker

class TitledSubtitle() : MessageUiMarker {

    /**
     * Without the secondary constructor, reading either property throws.
     */
    lateinit var titleMsg: String
    lateinit var subtitleMsg: String

    /**
     * Sets the title to an empty string so both lateinit properties can be read.
     */
    constructor(subtitle: String) : this() {
        titleMsg = ""
        subtitleMsg = subtitle
    }

    // All instances of this marker are treated as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return 0
    }
}
